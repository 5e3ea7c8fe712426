package config;

import analytics.AppContextHolder;

import android.content.Context;

import java.io.File;

/**
 * The kit's path configuration (one class for the holders the code reaches under several names):
 * the name of the kit's directory, relative to the app's files or cache directory, ending in a
 * separator so that callers append their sub-directory to it.
 */
public final class PathConfig {
    private static final PathConfig INSTANCE = new PathConfig();
    private static final String ROOT_DIR = "videoeditor" + File.separator;

    public static PathConfig getInstance() {
        return INSTANCE;
    }

    /** Creates the kit's directory under the app's files directory once a context is set. */
    public static void init() {
        Context context = AppContextHolder.appContext;
        if (context != null) {
            File root = new File(context.getFilesDir(), ROOT_DIR);
            if (!root.exists()) {
                root.mkdirs();
            }
        }
    }

    public static String getRootPath() {
        return ROOT_DIR;
    }
}
