// Stands in for the AI SDK's SafeParcelable base under its other name
// (com.huawei.hms.videoeditor.ai.base.BaseParcelable).
package com.huawei.hms.videoeditor.ai.base;

public abstract class BaseParcelable extends a_2 {
}
