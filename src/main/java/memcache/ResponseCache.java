package memcache;

import android.util.LruCache;

/**
 * In-memory copy of the cached response texts, by cache key.
 */
public final class ResponseCache {
    public static final LruCache<String, String> cache = new LruCache<>(32);

    public static void put(String key, String body) {
        if (key != null && body != null) {
            cache.put(key, body);
        }
    }

    public static String get(String key) {
        return key == null ? null : cache.get(key);
    }
}
