package androidx.media3.exoplayer.drm;

import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.common.collect.ImmutableList;

import java.lang.reflect.Field;
import java.util.List;

public final class ListTaskRunnable implements Runnable {
    public final int type;

    public ListTaskRunnable(int i, Object obj, Object obj2, Object obj3) {
        this.type = i;
        this.target = obj;
        this.first = obj2;
        this.second = obj3;
    }

    public final Object first;
    public final Object second;
    public final Object target;

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.type;
        Object obj = this.second;
        Object obj2 = this.first;
        Object obj3 = this.target;
        switch (i) {
            case 0:
                // One of OfflineLicenseHelper's three posted lambdas that take the session, the
                // helper and a settable future (R8's b): which one can't be told.
                throw new UnsupportedOperationException("OfflineLicenseHelper.b");
            default:
                // ExoPlayer 2's media period queue (TrackSelectionHost; package-private in the served
                // 2.14.2) posting its queue to the analytics collector: the collector's public
                // updateMediaPeriodQueueInfo does what R8 had inlined here (the queue, its head and
                // reading period, the current period looked up when unset, the timelines updated).
                Object trackSelectionHost = obj3;
                ImmutableList.Builder builder = (ImmutableList.Builder) obj2;
                MediaSource.MediaPeriodId periodId = (MediaSource.MediaPeriodId) obj;
                // The getClass calls only force an early NullPointerException on null values.
                trackSelectionHost.getClass();
                List periods = builder.build();
                AnalyticsCollector playbackAnalytics;
                try {
                    Field analyticsField = trackSelectionHost.getClass().getDeclaredField("analyticsCollector");
                    analyticsField.setAccessible(true);
                    playbackAnalytics = (AnalyticsCollector) analyticsField.get(trackSelectionHost);
                } catch (NoSuchFieldException | IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
                playbackAnalytics.updateMediaPeriodQueueInfo(periods, periodId);
                return;
        }
    }
}
