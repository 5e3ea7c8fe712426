/*
 * Keeps one FrameExtractor per video file in a map keyed by canonical path, so different spellings
 * of the same file share one entry. Lookups go through the singleton instance and run entirely
 * under the static lock, so only one caller at a time can check, reuse or build an entry.
 */
package app.media;

import android.text.TextUtils;

import com.huawei.hms.videoeditor.sdk.util.k_2;

import app.editor.util.EditorUtils;
import app.imageload.RequestUtils;
import app.util3.Logger2;

import java.io.File;
import java.util.HashMap;

public final class ExtractorCache {
    public static final Object lock = new Object();
    public final HashMap<String, FrameExtractor> extractors = new HashMap<>();


    public static ExtractorCache getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Returns null for a blank path, a missing or non-regular file, or an empty canonical path.
     */
    public final FrameExtractor getExtractor(String path) {
        if (RequestUtils.isBlank(path)) {
            return null;
        }
        synchronized (lock) {
            File file = new File(path);
            if (!file.exists()) {
                Logger2.warn("getExtractor failed, " + RequestUtils.maskOdd(path) + " not exists");
                return null;
            }
            if (!file.isFile()) {
                Logger2.warn("getExtractor failed, " + RequestUtils.maskOdd(path) + " not file");
                return null;
            }
            String canonicalFile = EditorUtils.getCanonicalPathOrNull(file);
            if (TextUtils.isEmpty(canonicalFile)) {
                return null;
            }
            FrameExtractor extractor = extractors.get(canonicalFile);
            long mediaSourceStamp = k_2.t(canonicalFile);
            if (extractor != null) {
                // An entry is reused only while its stamp still matches and a width arrived;
                // getWidth can block up to 2000 ms on the format latch while the lock is held.
                // Otherwise the entry is dropped and rebuilt.
                if (extractor.fileStamp == mediaSourceStamp && extractor.info.getWidth(2000L) != -1) {
                    return extractor;
                } else {
                    extractors.remove(canonicalFile);
                }
            }

            extractor = new FrameExtractor(canonicalFile, mediaSourceStamp);
            extractors.put(canonicalFile, extractor);
            return extractor;
        }
    }

    public static final class SingletonHolder {
        public static final ExtractorCache instance = new ExtractorCache();
    }
}
