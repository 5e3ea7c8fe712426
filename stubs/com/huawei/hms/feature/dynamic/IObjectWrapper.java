// Stands in for the service framework's object wrapper interface (com.huawei.hms.feature.dynamic.IObjectWrapper):
// an object handed to an engine module across the binder, as its binder.
package com.huawei.hms.feature.dynamic;

import android.os.IInterface;

public interface IObjectWrapper extends IInterface {
}
