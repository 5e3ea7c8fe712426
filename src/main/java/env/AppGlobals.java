package env;

import android.content.Context;

import com.huawei.hms.videoeditor.HVEEditorLibraryApplication;

/**
 * The app's files directory for code that runs before the app context holder is set.
 */
public final class AppGlobals {
    public static final String defaultFilesPath = filesPath(HVEEditorLibraryApplication.c_3);

    private static String filesPath(Context context) {
        return context == null ? "" : context.getFilesDir().getPath();
    }
}
