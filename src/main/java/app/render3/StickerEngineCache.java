/*
 * Reference-counted cache of sticker engines keyed by file path. acquireEngine creates a
 * StickerDecoder the first time a path is requested and otherwise raises that key's count.
 * releaseEngine lowers the count, and on the last reference it releases the decoder and removes
 * the entry. Both methods synchronise on the cache, and Holder provides one shared instance.
 */
package app.render3;

import android.text.TextUtils;

import app.util3.Logger2;

import java.util.HashMap;
import java.util.Objects;
import java.util.Set;
import java.util.regex.Pattern;

public final class StickerEngineCache {

    public final HashMap engines = new HashMap();

    public final synchronized StickerEngine acquireEngine(String path, String extraInfo) {
        StickerEngine stickerDecoder;
        if (TextUtils.isEmpty(path)) {
            Logger2.warn("getStickerEngine path is invalid");
            return null;
        } else {
            Pattern pattern = Logger2.pattern;
            // Found by a linear scan of the keys, which runs under the caller's lock.
            CacheKey findKey = findKey(path);
            if (findKey == null) {
                // extraInfo is used only when the engine is created. Later calls for the same path
                // return the existing engine and ignore it.
                stickerDecoder = new StickerDecoder(path, extraInfo);
                this.engines.put(new CacheKey(path), stickerDecoder);
            } else {
                stickerDecoder = (StickerEngine) this.engines.get(findKey);
                synchronized (findKey) {
                    // Counting starts at 1 in the CacheKey constructor, so a second acquire makes
                    // it 2.
                    findKey.refCount++;
                }
            }
            return stickerDecoder;
        }
    }

    public final CacheKey findKey(String path) {
        for (CacheKey next : (Set<CacheKey>) this.engines.keySet()) {
            if (next.path != null && next.path.equals(path)) {
                return next;
            }
        }
        return null;
    }

    public final synchronized void releaseEngine(String path) {
        if (!TextUtils.isEmpty(path)) {
            Pattern pattern = Logger2.pattern;
            CacheKey findKey = findKey(path);
            if (findKey != null) {
                int refCount;
                synchronized (findKey) {
                    // For example, after two acquires the count is 2. The first release lowers it
                    // to 1, and the second releases the decoder and removes the entry.
                    refCount = findKey.refCount;
                }
                // The last reference releases the engine and drops it from the cache.
                if (refCount == 1) {
                    StickerEngine stickerEngine = (StickerEngine) this.engines.get(findKey);
                    if (stickerEngine != null) {
                        ((StickerDecoder) stickerEngine).release();
                    }
                    this.engines.remove(findKey);
                    return;
                }
                synchronized (findKey) {
                    findKey.refCount--;
                }
            }
        }
    }

    /**
     * equals and hashCode use only path and leave refCount out, so count changes never move a key
     * within the map.
     */
    public static final class CacheKey {
        public int refCount = 1;
        public String path = "";

        public CacheKey(String path) {
            this.path = path;
        }

        @Override
        public final boolean equals(Object obj) {
            if (!(obj instanceof CacheKey)) {
                return false;
            }
            CacheKey cacheKey = (CacheKey) obj;
            // A key whose path is null equals no other key.
            return cacheKey.path != null && cacheKey.path.equals(this.path);
        }

        @Override
        public final int hashCode() {
            return Objects.hash(new Object[]{this.path});
        }
    }

    public static final class Holder {
        /**
         * One cache is shared by every caller that reaches it through Holder.
         */
        public static final StickerEngineCache INSTANCE = new StickerEngineCache();
    }
}
