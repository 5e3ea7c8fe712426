// Stand-in for the video-editing SDK's editor (com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor, not served
// by any registry): the engine is not rebuilt; this holds only the members the project calls.
package com.huawei.hms.videoeditor.sdk;

public class HuaweiVideoEditor {
}
