/*
 * Keeps files in one directory, each named by a digest of its URL, and deletes any older than
 * seven days (604800000 ms). Old files are removed when the cache is built, and an expired file is
 * removed when it is looked up. Modification times seen at construction stay in fileTimes; files
 * added later fall back to their disk timestamp.
 */
package app.render3;

import java.io.File;
import java.util.Map;

import crypto.DigestUtil;
import app.util3.Logger2;

public final class LimitedAgeFileCache {

    public final File cacheDir;

    public final Map<File, Long> fileTimes;

    public final com.google.common.math.f keyNamer;

    public final long maxAgeMillis;

    public LimitedAgeFileCache(File cacheDir, com.google.common.math.f keyNamer) {
        this.cacheDir = cacheDir;
        this.keyNamer = keyNamer;
        this.fileTimes = androidx.compose.animation.c.b();

        // 7 days
        maxAgeMillis = 604800000L;

        // listFiles returns null when the directory is missing or unreadable, and then no startup
        // pruning is done.
        File[] files = cacheDir.listFiles();
        if (files != null) {
            for (File f : files) {
                long modified = f.lastModified();
                if (System.currentTimeMillis() - modified > maxAgeMillis) {
                    if (!f.delete()) {
                        Logger2.info("LimitedAgeCache,get file delete fail");
                    }
                } else {
                    fileTimes.put(f, modified);
                }
            }
        }
    }

    public final File getFile(String url) {
        String fileName = DigestUtil.digest(url);
        File cachedFile = new File(cacheDir, fileName);
        if (cachedFile.exists()) {
            Long currentTS = fileTimes.get(cachedFile);
            long modified = currentTS == null ? cachedFile.lastModified() : currentTS;
            if (System.currentTimeMillis() - modified > maxAgeMillis) {
                if (!cachedFile.delete()) {
                    Logger2.info("LimitedAgeCache,get file delete fail");
                }
                fileTimes.remove(cachedFile);
            }
        }
        // The file is returned whether it exists, was just deleted or was never cached, so callers
        // must check exists().
        return cachedFile;
    }
}
