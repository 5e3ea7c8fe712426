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

    /**
     * Puts the AAC AudioSpecificConfig (csd-0) the muxer needs into an audio format built by hand:
     * object type from the AAC profile, sample-rate index, channel count.
     */
    public static void f(MediaFormat format) {
        int[] rates = {96000, 88200, 64000, 48000, 44100, 32000, 24000, 22050, 16000, 12000, 11025, 8000, 7350};
        int rate = format.getInteger(MediaFormat.KEY_SAMPLE_RATE);
        int index = 4;
        for (int i = 0; i < rates.length; i++) {
            if (rates[i] == rate) {
                index = i;
            }
        }
        int profile = format.containsKey(MediaFormat.KEY_AAC_PROFILE) ? format.getInteger(MediaFormat.KEY_AAC_PROFILE) : 2;
        int channels = format.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
        byte[] csd = {(byte) ((profile << 3) | (index >> 1)), (byte) (((index & 1) << 7) | (channels << 3))};
        format.setByteBuffer("csd-0", java.nio.ByteBuffer.wrap(csd));
    }

    /** A video's duration (ms) and displayed width and height (rotation applied); null when it does not open. */
    public static values.FrameStats h(String path) {
        android.media.MediaMetadataRetriever retriever = new android.media.MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String width = retriever.extractMetadata(android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            String height = retriever.extractMetadata(android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            String duration = retriever.extractMetadata(android.media.MediaMetadataRetriever.METADATA_KEY_DURATION);
            String rotation = retriever.extractMetadata(android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
            if (width == null || height == null || duration == null) {
                return null;
            }
            boolean turned = "90".equals(rotation) || "270".equals(rotation);
            values.FrameStats stats = new values.FrameStats();
            stats.duration = Long.parseLong(duration);
            stats.width = Integer.parseInt(turned ? height : width);
            stats.height = Integer.parseInt(turned ? width : height);
            return stats;
        } catch (RuntimeException e) {
            return null;
        } finally {
            try {
                retriever.release();
            } catch (java.io.IOException | RuntimeException ignored) {
                // nothing more to free
            }
        }
    }

    /** Checks a picture: 0 when it decodes, 1 when the file is missing, 2 when it is not a picture. */
    public static int j(String path) {
        if (path == null || !new File(path).isFile()) {
            return 1;
        }
        android.graphics.BitmapFactory.Options options = new android.graphics.BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        android.graphics.BitmapFactory.decodeFile(path, options);
        return options.outWidth > 0 && options.outHeight > 0 ? 0 : 2;
    }
}
