/*
 * Offers two static one-line forwards to platform objects: one sets the audio underrun count on a
 * PlaybackMetrics builder, the other queues a SurfaceControl transaction to apply on the next
 * draw.
 */
package androidx.media3.exoplayer.analytics;

import android.media.metrics.PlaybackMetrics;
import android.view.AttachedSurfaceControl;
import android.view.SurfaceControl;

public final class PlaybackMetricsSurfaceUtil {
    public static void applyAudioUnderrunCount(PlaybackMetrics.Builder builder, int i2) {
        builder.setAudioUnderrunCount(i2);
    }

    public static void applyTransactionOnDraw(AttachedSurfaceControl attachedSurfaceControl, SurfaceControl.Transaction transaction) {
        attachedSurfaceControl.applyTransactionOnDraw(transaction);
    }
}
