package app.render3;

import android.content.Context;

import env.AppGlobals;
import analytics.AppContextHolder;
import logutil.LogUtil;

import java.io.File;

public final class CacheHolder {

    public static final CacheHolder INSTANCE = new CacheHolder();
    public final LimitedAgeFileCache cache;

    public CacheHolder() {
        Context context = AppContextHolder.appContext;
        // Falls back to AppGlobals.defaultFilesPath when there is no context or files directory.
        // Either way, the cache lives in the "req" subdirectory.
        String basePath = (context != null && context.getFilesDir() != null) ? AppContextHolder.appContext.getFilesDir().getPath() : AppGlobals.defaultFilesPath;
        File cacheDir = new File(LogUtil.concat(new StringBuilder().append(basePath), File.separator, "req"));
        
        this.cache = new LimitedAgeFileCache(cacheDir, new com.google.common.math.f());
    }

}
