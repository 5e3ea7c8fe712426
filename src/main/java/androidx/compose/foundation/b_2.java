/*
 * Two unrelated pass-throughs: one sets a null receive-content listener on a View for the given
 * MIME types, the other sets a builder's network transfer time in milliseconds.
 */
package androidx.compose.foundation;

import android.media.metrics.PlaybackMetrics;
import android.view.View;

public final class b_2 {
    public static void e(View view, String[] mimeTypes) {
        view.setOnReceiveContentListener(mimeTypes, null);
    }

    public static void d(PlaybackMetrics.Builder builder, long durationMillis) {
        builder.setNetworkTransferDurationMillis(durationMillis);
    }
}
