// Stand-in for the video-editing SDK's media-format utility class (not served by any registry):
// only the members this project calls.
package com.huawei.hms.videoeditor.sdk.util;

import android.media.MediaFormat;

import app.media.extract.MediaExtractorApi;

public final class a_2 {
    /**
     * The format of the first track whose mime starts with mimePrefix, selecting that track when
     * select is true; null when there is none.
     */
    public static MediaFormat c(MediaExtractorApi extractor, String mimePrefix, boolean select) {
        if (extractor == null) {
            return null;
        }
        for (int i = 0; i < extractor.getTrackCount(); i++) {
            MediaFormat format = extractor.getTrackFormat(i);
            String mime = format != null ? format.getString("mime") : null;
            if (mime != null && mime.startsWith(mimePrefix)) {
                if (select) {
                    extractor.selectTrack(i);
                }
                return format;
            }
        }
        return null;
    }
}
