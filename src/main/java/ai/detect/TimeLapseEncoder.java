package ai.detect;

import android.media.MediaCodec;
import android.media.MediaMuxer;

import java.util.concurrent.CountDownLatch;

/**
 * The time-lapse video's encoder: its output is drained into muxer's track trackIndex until
 * interrupted; latch opens once the muxer started, doneLatch once the draining ended.
 */
public final class TimeLapseEncoder {
    public MediaCodec codec;
    public MediaMuxer muxer;
    public int trackIndex;
    public volatile boolean interrupted;
    public final CountDownLatch latch = new CountDownLatch(1);
    public final CountDownLatch doneLatch = new CountDownLatch(1);
}
