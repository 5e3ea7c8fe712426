// Stand-in for the video-editing SDK's media-format utility class (not served by any registry):
// only the members this project calls.
package com.huawei.hms.videoeditor.sdk.util;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.util.Range;

import common.ValuePair;

import java.io.File;

import app.media.extract.MediaExtractorApi;

public final class a_2 {
    /** The export resolution in use. */
    public static HVEUtil.Resolution a = HVEUtil.Resolution.RESOLUTION_1080P;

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

    /**
     * Checks an audio file: 0 when it opens and holds an audio track, 1 when it is missing or
     * unreadable, 2 when it does not open as media, 3 when it has no audio track.
     */
    public static int i(String path) {
        if (path == null || !new File(path).canRead()) {
            return 1;
        }
        MediaExtractor extractor = new MediaExtractor();
        try {
            extractor.setDataSource(path);
            for (int index = 0; index < extractor.getTrackCount(); index++) {
                String mime = extractor.getTrackFormat(index).getString(MediaFormat.KEY_MIME);
                if (mime != null && mime.startsWith("audio/")) {
                    return 0;
                }
            }
            return 3;
        } catch (Exception e) {
            return 2;
        } finally {
            extractor.release();
        }
    }

    /**
     * The widths and heights the first encoder of mime supports; null when no encoder has it.
     */
    public static ValuePair<Range<Integer>, Range<Integer>> d(String mime) {
        for (MediaCodecInfo info : new MediaCodecList(MediaCodecList.REGULAR_CODECS).getCodecInfos()) {
            if (!info.isEncoder()) {
                continue;
            }
            for (String type : info.getSupportedTypes()) {
                if (type.equalsIgnoreCase(mime)) {
                    MediaCodecInfo.VideoCapabilities caps = info.getCapabilitiesForType(type).getVideoCapabilities();
                    if (caps != null) {
                        return new ValuePair<>(caps.getSupportedWidths(), caps.getSupportedHeights());
                    }
                }
            }
        }
        return null;
    }
}
