package app.util3;

import app.storage.PathConfig;

public final class AppPaths {
    /**
     * Resolved once, when the class loads. PathConfig must already hold a context by then.
     */
    public static final String filesDirPath = PathConfig.getInstance().context.getFilesDir().getAbsolutePath();
}
