// Stands in for the video-editor SDK's application holder (com.huawei.hms.videoeditor.HVEEditorLibraryApplication):
// c_3 is the application context, taken from the running application.
package com.huawei.hms.videoeditor;

import android.content.Context;

public final class HVEEditorLibraryApplication {
    public static Context c_3 = currentApplication();

    private static Context currentApplication() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }
}
