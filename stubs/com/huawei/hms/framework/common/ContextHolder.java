// Stands in for the service framework's context holder (com.huawei.hms.framework.common.ContextHolder):
// the application context.
package com.huawei.hms.framework.common;

import android.content.Context;

import com.huawei.hms.videoeditor.HVEEditorLibraryApplication;

public final class ContextHolder {
    public static Context getResourceContext() {
        return HVEEditorLibraryApplication.c_3;
    }
}
