package ai.detect;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.view.Surface;

import java.io.IOException;
import java.nio.ByteBuffer;

import app.util3.Logger2;

/**
 * Encodes the frames drawn into its input surface as an H.264 video at frameRate frames a second
 * and writes them to outputPath. The encoder's output is drained on a thread of its own until the
 * end of the stream; then finishTask runs when it is a Runnable.
 */
public final class TimeLapseEncoder {
    public final String outputPath;
    public int frameRate = 30;
    public Object finishTask;
    public MediaCodec codec;
    public MediaMuxer muxer;
    public int frameCount;

    public TimeLapseEncoder(String outputPath) {
        this.outputPath = outputPath;
    }

    /** Starts the encoder for width x height frames and gives the surface to draw them into. */
    public Surface prepareSurface(int width, int height) throws IOException {
        MediaFormat format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, width, height);
        format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
        format.setInteger(MediaFormat.KEY_BIT_RATE, width * height * 4);
        format.setInteger(MediaFormat.KEY_FRAME_RATE, frameRate);
        format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1);
        codec = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_VIDEO_AVC);
        codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        Surface surface = codec.createInputSurface();
        codec.start();
        Thread drain = new Thread(this::drain, "TimeLapseEncoder");
        drain.setDaemon(true);
        drain.start();
        return surface;
    }

    private void drain() {
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        int track = -1;
        try {
            while (true) {
                int index = codec.dequeueOutputBuffer(info, 10000L);
                if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    muxer = new MediaMuxer(outputPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
                    track = muxer.addTrack(codec.getOutputFormat());
                    muxer.start();
                } else if (index >= 0) {
                    ByteBuffer data = codec.getOutputBuffer(index);
                    boolean config = (info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0;
                    if (data != null && info.size > 0 && track >= 0 && !config) {
                        data.position(info.offset);
                        data.limit(info.offset + info.size);
                        muxer.writeSampleData(track, data, info);
                        frameCount++;
                    }
                    codec.releaseOutputBuffer(index, false);
                    if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                        break;
                    }
                }
            }
            if (muxer != null) {
                muxer.stop();
                muxer.release();
            }
            codec.stop();
            codec.release();
            if (finishTask instanceof Runnable) {
                ((Runnable) finishTask).run();
            }
        } catch (IOException | IllegalStateException e) {
            Logger2.error("time-lapse encode failed: " + e.getMessage());
        }
    }
}
