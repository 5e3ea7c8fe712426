package video.reverse;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.view.Surface;

import app.util3.Logger2;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Writes the reversed clip to an MP4 at outputPath: video frames drawn on the encoder's input
 * surface are encoded (AVC unless mime says otherwise), and the audio samples handed to encode are
 * written as they are, into the source's audio track format. The muxer starts once the video
 * format is known; audio that comes earlier waits for it. finishLatch is counted down when the
 * audio is done.
 */
public final class VideoEncoder {
    public final String outputPath;
    public int mode;
    public String mime = MediaFormat.MIMETYPE_VIDEO_AVC;
    public EncoderListener listener;
    public CountDownLatch finishLatch;
    public MediaCodec codec;
    public MediaMuxer muxer;
    public MediaFormat audioFormat;
    public int videoTrack = -1;
    public int audioTrack = -1;
    public final CountDownLatch muxerStarted = new CountDownLatch(1);
    public final Object muxerLock = new Object();
    public boolean finished;
    private final MediaCodec.BufferInfo drainInfo = new MediaCodec.BufferInfo();

    public VideoEncoder(String outputPath) {
        this.outputPath = outputPath;
    }

    /**
     * Sets up the encoder and muxer for width x height and returns the surface to draw frames
     * on; null when the encoder cannot be set up. With hasAudio the output also gets the audio
     * track of audioPath.
     */
    public Surface createInputSurface(int width, int height, String audioPath, boolean hasAudio) {
        Surface surface = null;
        try {
            if (hasAudio && audioPath != null) {
                MediaExtractor extractor = new MediaExtractor();
                try {
                    extractor.setDataSource(audioPath);
                    for (int i = 0; i < extractor.getTrackCount(); i++) {
                        MediaFormat format = extractor.getTrackFormat(i);
                        String trackMime = format.getString(MediaFormat.KEY_MIME);
                        if (trackMime != null && trackMime.startsWith("audio/")) {
                            audioFormat = format;
                            break;
                        }
                    }
                } finally {
                    extractor.release();
                }
                finishLatch = new CountDownLatch(1);
            }
            MediaFormat format = MediaFormat.createVideoFormat(mime, width, height);
            format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
            format.setInteger(MediaFormat.KEY_BIT_RATE, Math.max(width * height * 4, 1000000));
            format.setInteger(MediaFormat.KEY_FRAME_RATE, 30);
            format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1);
            codec = MediaCodec.createEncoderByType(mime);
            codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            surface = codec.createInputSurface();
            codec.start();
            // The output's folder (the lane's reverse/ cache) may not exist yet.
            File folder = new File(outputPath).getParentFile();
            if (folder != null) {
                folder.mkdirs();
            }
            muxer = new MediaMuxer(outputPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            return surface;
        } catch (IOException | IllegalArgumentException | IllegalStateException e) {
            Logger2.error("create encoder failed: " + e.getMessage());
            if (surface != null) {
                surface.release();
            }
            if (codec != null) {
                codec.release();
                codec = null;
            }
            return null;
        }
    }

    /**
     * Moves encoded video to the muxer; at end of stream it waits for the codec's last buffer.
     */
    public void drain(boolean endOfStream) {
        if (codec == null) {
            return;
        }
        if (endOfStream) {
            codec.signalEndOfInputStream();
        }
        while (true) {
            int index = codec.dequeueOutputBuffer(drainInfo, 10000L);
            if (index == MediaCodec.INFO_TRY_AGAIN_LATER) {
                if (!endOfStream) {
                    return;
                }
            } else if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                synchronized (muxerLock) {
                    videoTrack = muxer.addTrack(codec.getOutputFormat());
                    if (audioFormat != null) {
                        audioTrack = muxer.addTrack(audioFormat);
                    }
                    muxer.start();
                }
                muxerStarted.countDown();
            } else if (index >= 0) {
                ByteBuffer data = codec.getOutputBuffer(index);
                boolean config = (drainInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0;
                if (data != null && drainInfo.size > 0 && !config && videoTrack >= 0) {
                    synchronized (muxerLock) {
                        muxer.writeSampleData(videoTrack, data, drainInfo);
                    }
                    if (listener != null) {
                        listener.onSampleWritten(drainInfo.presentationTimeUs);
                    }
                }
                codec.releaseOutputBuffer(index, false);
                if ((drainInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                    return;
                }
            }
        }
    }

    /**
     * Writes one audio sample; waits up to 5 s for the muxer to start and drops the sample if it
     * does not.
     */
    public void encode(ByteBuffer buffer, MediaCodec.BufferInfo info) {
        try {
            if (!muxerStarted.await(5, TimeUnit.SECONDS)) {
                Logger2.warn("muxer not started, audio sample dropped");
                return;
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return;
        }
        synchronized (muxerLock) {
            if (finished || audioTrack < 0) {
                return;
            }
            buffer.position(0);
            buffer.limit(info.size);
            muxer.writeSampleData(audioTrack, buffer, info);
        }
        if (listener != null) {
            listener.onSampleWritten(info.presentationTimeUs);
        }
    }

    /**
     * Ends the video stream, then closes the file; an output that never started is left empty.
     */
    public void finish() {
        try {
            drain(true);
        } catch (IllegalStateException e) {
            Logger2.error("drain at finish failed: " + e.getMessage());
        }
        synchronized (muxerLock) {
            finished = true;
            try {
                if (videoTrack >= 0) {
                    muxer.stop();
                }
            } catch (IllegalStateException e) {
                Logger2.error("muxer stop failed: " + e.getMessage());
            }
            if (muxer != null) {
                muxer.release();
            }
        }
        if (codec != null) {
            codec.stop();
            codec.release();
            codec = null;
        }
    }
}
