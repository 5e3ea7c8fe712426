package androidx.media3.exoplayer.drm;

import com.google.common.collect.ImmutableList;

import player.PlayerHolder;
import player.TrackSelectionHost;

import analytics.PlaybackAnalytics;

import mediasource.MediaPeriodSource;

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
                OfflineLicenseHelper.b((DrmSession) obj, (OfflineLicenseHelper) obj3, (com.google.common.util.concurrent.r_2) obj2);
                return;
            default:
                TrackSelectionHost trackSelectionHost = (TrackSelectionHost) obj3;
                ImmutableList.a_2 builder = (ImmutableList.a_2) obj2;
                MediaPeriodSource.PeriodId periodId = (MediaPeriodSource.PeriodId) obj;
                // The getClass calls only force an early NullPointerException on null values.
                trackSelectionHost.getClass();
                List periods = builder.g();
                PlaybackAnalytics playbackAnalytics = trackSelectionHost.analytics;
                PlayerHolder playerHolder = playbackAnalytics.player;
                playerHolder.getClass();
                PlaybackAnalytics.PeriodTracker tracker = playbackAnalytics.periodTracker;
                tracker.getClass();
                // The queue is replaced even when the list is empty. The head and latest periods
                // then keep their previous values.
                tracker.queue = ImmutableList.copyOf(periods);
                if (!periods.isEmpty()) {
                    tracker.headPeriod = (MediaPeriodSource.PeriodId) periods.get(0);
                    // periodId must be non-null only when the list has entries.
                    periodId.getClass();
                    tracker.latestPeriod = periodId;
                }
                // An existing current period is kept; it is looked up only when none is set.
                if (tracker.currentPeriod == null) {
                    tracker.currentPeriod = PlaybackAnalytics.PeriodTracker.findCurrentPeriod(playerHolder, tracker.queue, tracker.headPeriod, tracker.period);
                }
                // Runs on every call, whatever the list contains.
                tracker.updateTimeline(playerHolder.getCurrentTimeline());
                return;
        }
    }
}
