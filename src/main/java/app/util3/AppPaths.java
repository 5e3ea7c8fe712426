/*
 * Resolves the app's files directory path once, when the class loads, so appContext must already
 * be set.
 */
package app.util3;

import analytics.AppContextHolder;

public final class AppPaths {
    public static final String filesDirPath = AppContextHolder.appContext.getFilesDir().getAbsolutePath();
}
