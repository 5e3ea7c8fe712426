package ai.detect;

import android.media.MediaExtractor;
import android.text.TextUtils;

import java.io.IOException;

/**
 * The holder for a media extractor
 */
public final class MediaExtractorHolder {
    /**
     *  The media extractor for reading container data and parameter information.
     */
    public MediaExtractor extractor = null;
    /**
     * A null or empty path returns without touching extractor, which keeps its previous value
     * (null at first).
     */
    public void open(String path) throws IOException {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        extractor = new MediaExtractor();
        extractor.setDataSource(path);
    }
}
