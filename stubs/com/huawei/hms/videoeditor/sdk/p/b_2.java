// Stands in for the video-editor SDK's network check (com.huawei.hms.videoeditor.sdk.p, obfuscated name b):
// a() tells whether the device has a connected network.
package com.huawei.hms.videoeditor.sdk.p;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.huawei.hms.videoeditor.HVEEditorLibraryApplication;

public final class b_2 {
    public static boolean a() {
        Context context = HVEEditorLibraryApplication.c_3;
        if (context == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
