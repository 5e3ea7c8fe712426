/*
 * Forwards a stream-type int unchanged to a platform PlaybackMetrics builder, without checking it.
 */
package androidx.media3.exoplayer.analytics;

import android.media.metrics.PlaybackMetrics;

public final class PlaybackMetricsStreamUtil {
    public static void applyStreamType(PlaybackMetrics.Builder builder, int i2) {
        builder.setStreamType(i2);
    }
}
