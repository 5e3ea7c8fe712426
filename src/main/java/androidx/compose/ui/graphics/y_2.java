/*
 * Sets the stream source that a PlaybackMetrics builder reports, given as an int constant.
 */
package androidx.compose.ui.graphics;

import android.media.metrics.PlaybackMetrics;

public final class y_2 {

    public static void c(PlaybackMetrics.Builder builder, int streamSource) {
        builder.setStreamSource(streamSource);
    }
}
