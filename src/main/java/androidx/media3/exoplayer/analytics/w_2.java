/*
 * A two-field callback whose meaning depends on which interface method runs. The two invoke
 * methods cast the fields to analytics types and pass them, with the listener, to static
 * DefaultAnalyticsCollector helpers. onSeekFinished casts the same fields to a menu fragment and
 * an asset and posts a UI task. Every method casts without checking, so an instance only works in
 * the role that matches what its constructor received.
 */
package androidx.media3.exoplayer.analytics;

import android.app.Activity;

import androidx.media3.common.FlagSet;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.audio.l_2;

import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.sdk.asset.HVEAsset;
import com.huawei.hms.videoeditor.ui.mediaeditor.menu.MenuFragment;

/**
 * Shared callback: forwards analytics events to {@link DefaultAnalyticsCollector} and, as a seek
 * listener, refreshes the menu for the selected asset once seeking has finished.
 */
public final class w_2 implements ListenerSet.IterationFinishedEvent, ListenerSet.Event, HuaweiVideoEditor.e {

    /**
     * Holds an event time, a collector or a menu fragment, depending on the role. Each method
     * casts it afresh.
     */
    public final Object n;
    /**
     * Holds a playback exception, a player or an asset, paired with n in the same role.
     */
    public final Object o;

    public w_2(Object fragment, Object asset) {
        this.n = fragment;
        this.o = asset;
    }

    @Override
    public final void invoke(Object listener) {
        DefaultAnalyticsCollector.S((AnalyticsListener.EventTime) n, (PlaybackException) o, (AnalyticsListener) listener);
    }

    @Override
    public final void invoke(Object listener, FlagSet flags) {
        DefaultAnalyticsCollector.Y(
                (DefaultAnalyticsCollector) n,
                (Player) o,
                (AnalyticsListener) listener,
                flags);
    }

    @Override
    public final void onSeekFinished() {
        MenuFragment menuFragment = (MenuFragment) this.n;
        HVEAsset hveAsset = (HVEAsset) this.o;
        // If the fragment has no activity, the refresh is dropped, not queued for later.
        Activity activity = menuFragment.o;
        if (activity != null) {
            // runOnUiThread runs the task at once when already on the main thread and otherwise
            // queues it there.
            activity.runOnUiThread(new l_2(2, menuFragment, hveAsset));
        }
    }
}
