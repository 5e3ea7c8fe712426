/*
 * Decodes a time range of a video track frame by frame and reports each frame to a DetectListener,
 * along two paths. decodeFrames drives a decoder and extractor passed in, whose frames reach an
 * off-screen renderer; it waits for the renderer's frame flag, then reads RGBA pixels into one
 * shared buffer. decode opens its own extractor and codec with no output surface and copies each
 * output buffer. Both paths seek to the sync frame before startTime, feed samples until the range
 * ends, and drop decoded frames outside the range.
 */
package videodetect;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;

import java.nio.ByteBuffer;

import app.util3.Logger2;

/**
 * Decodes the frames of a video between startTime and endTime (microseconds) and hands each one's
 * pixel bytes (YUV, luma plane first) to the listener with its timestamp, with progress, then the
 * count and time taken. A failure ends in code 20112.
 */
public final class VideoDetector {
    public long startTime;

    /**
     * Used only when greater than startTime; otherwise the range runs to the video's duration, so
     * leaving both at zero decodes the whole clip.
     */
    public long endTime;

    public DetectListener listener;

    /** Cleared to stop a running decode at its next frame, with nothing more reported. */
    public volatile boolean enabled = true;

    /** The video's duration (microseconds), read from its format before decodeFrames. */
    public long durationUs;

    /**
     * The frame loop over a decoder that draws into renderer's surface (VideoFrameDetectRunnable
     * kind 1): each frame between startTime and endTime (the duration when unset) is drawn off
     * screen, its RGBA pixels read into buffer and handed to the listener with its time, with
     * progress, then the count and time taken.
     */
    public final void decodeFrames(app.media.extract.MediaExtractorApi extractor,
            com.huawei.hms.videoeditor.sdk.engine.video.mediacodec.f decoder,
            video.reverse.OffscreenRenderer renderer, ByteBuffer buffer, int width, int height) {
        long begin = System.currentTimeMillis();
        // Example: startTime 0 and endTime 0 give end = durationUs, while startTime 2,000,000 and
        // endTime 5,000,000 keep 5,000,000.
        long end = endTime > startTime ? endTime : durationUs;
        extractor.seekTo(startTime, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        boolean inputDone = false;
        boolean outputDone = false;
        int count = 0;
        int lastProgress = -1;
        while (!outputDone) {
            if (!enabled) {
                return;
            }
            if (!inputDone) {
                int inIndex = decoder.a();
                if (inIndex >= 0) {
                    int size = extractor.readSampleData(decoder.b(inIndex));
                    // A failed read or a sample past end queues an empty end-of-stream input
                    // instead, so the decoder flushes the frames it still holds and the loop can
                    // see the end flag.
                    if (size < 0 || extractor.getSampleTime() > end) {
                        decoder.b(inIndex, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                        inputDone = true;
                    } else {
                        decoder.b(inIndex, size, extractor.getSampleTime(), 0);
                        extractor.advance();
                    }
                }
            }
            int outIndex = decoder.a(info);
            if (outIndex < 0) {
                continue;
            }
            if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                outputDone = true;
            }
            // Frames before startTime come from the pre-roll after the sync-frame seek, and the
            // final end-of-stream buffer can be empty; neither is waited for nor reported.
            boolean inRange = info.size > 0 && info.presentationTimeUs >= startTime && info.presentationTimeUs <= end;
            decoder.a(outIndex, inRange);
            if (!inRange) {
                continue;
            }
            // Each wait uses the time left to one fixed deadline, so spurious wake-ups still total
            // at most 2500 ms; a timeout or an interrupt throws IllegalStateException out of
            // decodeFrames, and onFinish is not called.
            synchronized (renderer.frameSyncObject) {
                long deadline = System.currentTimeMillis() + 2500;
                while (!renderer.frameAvailable) {
                    long wait = deadline - System.currentTimeMillis();
                    if (wait <= 0) {
                        throw new IllegalStateException("frame wait timed out");
                    }
                    try {
                        renderer.frameSyncObject.wait(wait);
                    } catch (InterruptedException e) {
                        throw new IllegalStateException(e);
                    }
                }
                // Cleared under the lock so the next in-range frame waits for its own new image
                // instead of reusing this one.
                renderer.frameAvailable = false;
            }
            renderer.surfaceTexture.updateTexImage();
            renderer.drawImage();
            renderer.readPixels(buffer);
            if (listener != null) {
                // The same buffer goes out with every frame and the next readPixels overwrites it,
                // so a listener that keeps pixels must copy them before returning.
                listener.onFrameAvailable(buffer, width, height, info.presentationTimeUs);
            }
            count++;
            // Example: startTime 1,000,000, end 3,000,000 and a frame at 2,000,000 give 1,000,000
            // * 100 / 2,000,000 = 50; Math.max keeps the divisor at least 1 when end equals
            // startTime.
            int progress = (int) ((info.presentationTimeUs - startTime) * 100 / Math.max(1, end - startTime));
            if (progress != lastProgress && listener != null) {
                lastProgress = progress;
                listener.onProgress(progress);
            }
        }
        if (listener != null) {
            listener.onFinish(count, System.currentTimeMillis() - begin, null);
        }
    }

    /**
     * Reads videoPath itself and reports to detectListener: onFinish with videoPath on success,
     * onError 20112 on failure, or a plain return when enabled is cleared. In each case finally
     * releases the codec and the extractor.
     */
    public final void decode(String videoPath, DetectListener detectListener) {
        long begin = System.currentTimeMillis();
        MediaExtractor extractor = new MediaExtractor();
        MediaCodec codec = null;
        int count = 0;
        try {
            extractor.setDataSource(videoPath);
            MediaFormat format = null;
            for (int i = 0; i < extractor.getTrackCount(); i++) {
                MediaFormat trackFormat = extractor.getTrackFormat(i);
                String mime = trackFormat.getString(MediaFormat.KEY_MIME);
                if (mime != null && mime.startsWith("video/")) {
                    extractor.selectTrack(i);
                    format = trackFormat;
                    break;
                }
            }
            if (format == null) {
                detectListener.onError(20112, "no video track");
                return;
            }
            int width = format.getInteger(MediaFormat.KEY_WIDTH);
            int height = format.getInteger(MediaFormat.KEY_HEIGHT);
            // With endTime unset, getLong throws when the format has no duration, and the catch
            // below reports that as 20112.
            long end = endTime > startTime ? endTime : format.getLong(MediaFormat.KEY_DURATION);
            extractor.seekTo(startTime, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
            codec = MediaCodec.createDecoderByType(format.getString(MediaFormat.KEY_MIME));
            codec.configure(format, null, null, 0);
            codec.start();
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            boolean inputDone = false;
            boolean outputDone = false;
            int lastProgress = -1;
            while (!outputDone) {
                if (!enabled) {
                    return;
                }
                if (!inputDone) {
                    int inIndex = codec.dequeueInputBuffer(10000);
                    if (inIndex >= 0) {
                        int size = extractor.readSampleData(codec.getInputBuffer(inIndex), 0);
                        if (size < 0 || extractor.getSampleTime() > end) {
                            codec.queueInputBuffer(inIndex, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                            inputDone = true;
                        } else {
                            codec.queueInputBuffer(inIndex, 0, size, extractor.getSampleTime(), 0);
                            extractor.advance();
                        }
                    }
                }
                int outIndex = codec.dequeueOutputBuffer(info, 10000);
                if (outIndex < 0) {
                    continue;
                }
                if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                    outputDone = true;
                }
                // Each frame is copied into a new array of info.size bytes from info.offset, so
                // the listener may keep it after the buffer goes back to the codec.
                if (info.size > 0 && info.presentationTimeUs >= startTime && info.presentationTimeUs <= end) {
                    ByteBuffer output = codec.getOutputBuffer(outIndex);
                    byte[] bytes = new byte[info.size];
                    output.position(info.offset);
                    output.get(bytes);
                    detectListener.onFrameAvailable(ByteBuffer.wrap(bytes), width, height, info.presentationTimeUs);
                    count++;
                    int progress = (int) ((info.presentationTimeUs - startTime) * 100 / Math.max(1, end - startTime));
                    if (progress != lastProgress) {
                        lastProgress = progress;
                        detectListener.onProgress(progress);
                    }
                }
                codec.releaseOutputBuffer(outIndex, false);
            }
            detectListener.onFinish(count, System.currentTimeMillis() - begin, videoPath);
        } catch (Exception e) {
            Logger2.error("decode failed: " + e.getMessage());
            detectListener.onError(20112, e.getMessage());
        } finally {
            if (codec != null) {
                codec.release();
            }
            extractor.release();
        }
    }
}
