package sampling;

import android.media.MediaExtractor;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds the extractors a down-sampling job opens on its source file until the job releases that
 * source.
 */
public final class SamplingHelper {
    private static final HashMap<String, List<MediaExtractor>> OPEN = new HashMap<>();

    /**
     * Told of a job's progress (0 to 100) and, once, of its result: 0 for success, anything else
     * for failure.
     */
    public interface Listener {
        void onProgress(int progress);

        void onComplete(int result);
    }

    public static MediaExtractor open(String path) throws IOException {
        MediaExtractor extractor = new MediaExtractor();
        try {
            extractor.setDataSource(path);
        } catch (IOException | RuntimeException e) {
            extractor.release();
            throw e;
        }
        synchronized (OPEN) {
            List<MediaExtractor> list = OPEN.get(path);
            if (list == null) {
                list = new ArrayList<>();
                OPEN.put(path, list);
            }
            list.add(extractor);
        }
        return extractor;
    }

    /**
     * Releases every extractor opened on path; nothing happens for a path with none.
     */
    public static void release(String path) {
        List<MediaExtractor> list;
        synchronized (OPEN) {
            list = OPEN.remove(path);
        }
        if (list != null) {
            for (MediaExtractor extractor : list) {
                extractor.release();
            }
        }
    }
}
