package ai.detect;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.view.Surface;

import androidx.media3.exoplayer.analytics.s0_2;

import java.io.IOException;
import java.util.concurrent.CountDownLatch;

/**
 * Encodes the frames drawn into its input surface as an H.264 video at frameRate frames a second
 * into outputPath. Its output is drained into muxer's track trackIndex (s0_2 case 3) on a thread of
 * its own until the end of the stream or interrupted; latch opens once the muxer started,
 * doneLatch once the draining ended.
 */
public final class TimeLapseEncoder {
    public final String outputPath;
    public int frameRate = 30;
    public Object finishTask;
    public MediaCodec codec;
    public MediaMuxer muxer;
    public int trackIndex;
    public volatile boolean interrupted;
    public final CountDownLatch latch = new CountDownLatch(1);
    public final CountDownLatch doneLatch = new CountDownLatch(1);

    /** What the time-lapse video's end is told to (ai.imageedit.VideoEncodeCallback). */
    public interface EncoderListener {
        void onFinished(boolean success, String message);

        void onProgress(long progress);
    }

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
        try {
            muxer = new MediaMuxer(outputPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
        } catch (IOException e) {
            codec.stop();
            codec.release();
            surface.release();
            throw e;
        }
        Thread drain = new Thread(new s0_2(this, 3), "TimeLapseEncoder");
        drain.setDaemon(true);
        drain.start();
        return surface;
    }
}
