package videodetect;

import android.content.Context;

import analytics.AppContextHolder;
import config.PathConfig;

/**
 * Where an editor's per-frame detection results are cached: under the kit's root directory, by
 * the editor's id.
 */
public final class CachePathProvider {
    public static final String rootDir = PathConfig.getRootPath();

    public final Context context;

    public final String editorId;

    public CachePathProvider(String editorId) {
        this.context = AppContextHolder.appContext;
        this.editorId = editorId;
    }
}
