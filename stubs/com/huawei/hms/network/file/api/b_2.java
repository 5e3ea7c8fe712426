// Stands in for the service framework's file manager context holder (com.huawei.hms.network.file.api, obfuscated
// name b): e_3 is the application context.
package com.huawei.hms.network.file.api;

import android.content.Context;

import com.huawei.hms.videoeditor.HVEEditorLibraryApplication;

public final class b_2 {
    public static Context e_3 = HVEEditorLibraryApplication.c_3;
}
