/*
 * Reads a media file's first audio and first video track into a MediaInfo. It uses MediaExtractor
 * track formats and falls back to MediaMetadataRetriever when the video format lacks width, height
 * or duration. probeMedia opens the holder's extractor, runs findTrackFormat for audio and then
 * video, releases the extractor, and fills the video fields through setVideo. It returns null for
 * an empty uri, for .ts/.mts/.m2ts names, for extractor or decoder failures, and when neither
 * track is found. Bitrate is file size in bits divided by whole seconds of duration.
 */
package media.util;

import android.media.AudioFormat;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;

import app.util3.FileUtils;
import ai.detect.MediaExtractorHolder;
import media.model.MediaInfo;
import app.util3.Logger2;
import java.io.IOException;

public final class MediaProbe {
    /**
     * Returns the first track whose MIME contains the prefix. A null extractor gives a count of
     * -1, so the loop never runs and the result is null. An IllegalArgumentException on any track
     * ends the whole search with null rather than skipping that track.
     */
    private static MediaFormat findTrackFormat(
            MediaExtractorHolder holder,
            String mimePrefix
    ) {
        int trackCount = holder.extractor != null ? holder.extractor.getTrackCount() : -1;

        for (int i = 0; i < trackCount; i++) {
            MediaFormat format = null;
            try {
                if (holder.extractor != null) {
                    format = holder.extractor.getTrackFormat(i);
                }
            } catch (IllegalArgumentException e) {
                Logger2.error("mediaExtractor getTrackFormat " + i + "Illegal !");
                return null;
            }
            if (format == null) {
                continue;
            }

            String mime = format.getString(MediaFormat.KEY_MIME);
            if (mime.contains(mimePrefix)) {
                return format;
            }
        }
        return null;
    }


    public static MediaInfo probeMedia(String uri) {
        if (TextUtils.isEmpty(uri)) {
            return null;
        }
        // dotIndex > 0 leaves a name that is only an extension, such as ".ts", unfiltered.
        // Example: "clip.M2TS" gives ".M2TS", which matches ignoring case, so the result is null.
        int dotIndex = uri.lastIndexOf(".");
        if (dotIndex > 0) {
            String ext = uri.substring(dotIndex);
            if (!TextUtils.isEmpty(ext) && (ext.equalsIgnoreCase(".ts") || ext.equalsIgnoreCase(".mts") || ext.equalsIgnoreCase(".m2ts"))) {
                return null;
            }
        }
        MediaFormat audioFormat = null;
        MediaInfo info = new MediaInfo();
        MediaExtractorHolder extractor = new MediaExtractorHolder();
        try {
            extractor.open(uri);
            audioFormat = findTrackFormat(extractor, "audio/");
            if (audioFormat != null) {
                String mime = audioFormat.getString(MediaFormat.KEY_MIME);
                // A missing sample-rate or channel-count key makes getInteger throw
                // NullPointerException. That lands in the catch below, so the whole probe returns
                // null.
                int sampleRate = audioFormat.getInteger(MediaFormat.KEY_SAMPLE_RATE);
                int channelCount = audioFormat.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
                // 16-bit PCM is used when the track omits the key.
                int pcmEncoding = AudioFormat.ENCODING_PCM_16BIT;
                if (audioFormat.containsKey(MediaFormat.KEY_PCM_ENCODING)) {
                    pcmEncoding = audioFormat.getInteger(MediaFormat.KEY_PCM_ENCODING);
                }
                // Only checks that a decoder for the audio track can be created
                MediaCodec decoder = MediaCodec.createDecoderByType(mime);
                decoder.release();
                // Audio fields are filled only after a decoder for the MIME was created. If no
                // decoder exists, createDecoderByType throws, and the probe returns null even when
                // a video track is present.
                info.audioMime = mime;
                info.sampleRate = sampleRate;
                info.channelCount = channelCount;
                info.pcmEncoding = pcmEncoding;
            }
        } catch (IOException | NullPointerException | IllegalArgumentException e) {
            if (extractor.extractor != null) {
                extractor.extractor.release();
                extractor.extractor = null;
            }
            return null;
        }
        // The video search needs the extractor still open, so the release comes after it.
        MediaFormat videoFormat = findTrackFormat(extractor, "video/");
        // The extractor is released here on every path that reaches this point, before any
        // retriever work.
        if (extractor.extractor != null) {
            extractor.extractor.release();
            extractor.extractor = null;
        }
        if (videoFormat != null) {

            if (videoFormat.containsKey(MediaFormat.KEY_WIDTH) && videoFormat.containsKey(MediaFormat.KEY_HEIGHT) && videoFormat.containsKey(MediaFormat.KEY_DURATION)) {
                int width = videoFormat.getInteger(MediaFormat.KEY_WIDTH);
                int height = videoFormat.getInteger(MediaFormat.KEY_HEIGHT);
                // KEY_DURATION is in microseconds; dividing by 1000 gives milliseconds.
                long durationMs = videoFormat.getLong(MediaFormat.KEY_DURATION) / 1000;
                long bitrate = 0;
                int rotation = 0;
                String mime = "";
                int frameRate = 0;
                if (videoFormat.containsKey(MediaFormat.KEY_ROTATION)) {
                    rotation = videoFormat.getInteger(MediaFormat.KEY_ROTATION);
                }
                if (videoFormat.containsKey(MediaFormat.KEY_MIME)) {
                    mime = videoFormat.getString(MediaFormat.KEY_MIME);
                }
                if (videoFormat.containsKey(MediaFormat.KEY_FRAME_RATE)) {
                    frameRate = videoFormat.getInteger(MediaFormat.KEY_FRAME_RATE);
                }
                // Example: 95500 ms gives 95 s, and 19,000,000 bytes times 8 divided by 95 gives
                // 1,600,000 bits/s. A duration under one second leaves bitrate at 0 and avoids
                // dividing by zero.
                long durationSec = durationMs / 1000;
                if (durationSec > 0) {
                    long fileSize = FileUtils.getFileSize(2, uri);
                    bitrate = fileSize * 8 / durationSec;
                }
                setVideo(info, mime, width, height, durationMs, bitrate, rotation, frameRate);
            } else {
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                try {
                    retriever.setDataSource(uri);
                    String widthStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
                    String heightStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
                    String durationStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                    String rotationStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
                    String mimeStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE);
                    String frameRateStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_CAPTURE_FRAMERATE);
                    // If width, height or duration is missing, the whole probe returns null,
                    // dropping any audio fields already set.
                    if (widthStr != null && heightStr != null && durationStr != null) {
                        int width = 0;
                        int height = 0;
                        long durationMs = 0;
                        int rotation = 0;
                        int frameRate = 0;
                        // Parsing stops at the first failure, so earlier values are kept and later
                        // ones stay 0. For example, a null rotation string throws, which leaves
                        // frameRate 0 even when a capture rate exists.
                        try {
                            width = Integer.parseInt(widthStr);
                            height = Integer.parseInt(heightStr);
                            durationMs = Integer.parseInt(durationStr);
                            rotation = Integer.parseInt(rotationStr);
                            // The capture frame rate is a float string rounded to the nearest int:
                            // "29.97" becomes 30.
                            frameRate = frameRateStr != null ? Math.round(Float.parseFloat(frameRateStr)) : 0;
                        } catch (NumberFormatException e) {
                            Logger2.error("NumberFormatException");
                        }
                        long bitrate = 0;
                        long durationSec = durationMs / 1000;
                        if (durationSec > 0) {
                            long fileSize = FileUtils.getFileSize(2, uri);
                            bitrate = fileSize * 8 / durationSec;
                        }
                        // mimeStr may be null here, since it is not checked.
                        setVideo(info, mimeStr, width, height, durationMs, bitrate, rotation, frameRate);

                    } else {
                        return null;
                    }
                } catch (IllegalArgumentException e) {
                    Logger2.error("MediaMetadataRetriever Error");
                    return null;
                } finally {
                    // The retriever is released on every path out of the try, including the early
                    // null returns.
                    try {
                        retriever.release();
                    } catch (IOException e) {
                        Logger2.error("MediaMetadataRetriever release error");
                    }
                }
            }
        }
        // When only audio was found, info carries audio fields alone and its video fields are left
        // unset.
        if (audioFormat == null && videoFormat == null) {
            return null;
        }

        return info;
    }

    private static void setVideo(MediaInfo info, String mime, int width, int height, long durationMs, long bitrate,
            int rotation, int frameRate) {
        info.videoMime = mime;
        info.width = width;
        info.height = height;
        info.durationMs = durationMs;
        info.bitrate = bitrate;
        info.rotation = rotation;
        info.frameRate = frameRate;
    }
}
