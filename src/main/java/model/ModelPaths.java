package model;

import android.content.Context;

import java.io.File;

import analytics.AppContextHolder;
import config.PathConfig;

/**
 * Where the kit keeps the folders of its AI effects: its directory under the app's files directory.
 */
public final class ModelPaths {
    public static final String basePath = basePath(AppContextHolder.appContext);

    private static String basePath(Context context) {
        String files = context == null ? "" : context.getFilesDir().getPath();
        return files + File.separator + PathConfig.getRootPath() + "model";
    }
}
