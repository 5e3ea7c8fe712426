/*
 * Pairs two objects for either of two callbacks. invoke passes them as an event time and media
 * metadata, with the listener, to a static DefaultAnalyticsCollector helper. onSeekFinished treats
 * them as a word panel and a word asset and posts a b_2 task to the UI thread.
 */
package androidx.media3.exoplayer.analytics;

import android.app.Activity;

import androidx.media3.common.MediaMetadata;
import androidx.media3.common.util.ListenerSet;

import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.sdk.asset.HVEWordAsset;

import panels.WordPanel;

import widget.SeekCallbacks;

public final class x_2 implements ListenerSet.Event, com.huawei.hms.videoeditor.ui.mediaeditor.blockface.b_2.a_2,
        SeekCallbacks.Listener, HuaweiVideoEditor.e {
    public final Object n;
    public final Object o;

    @Override
    public final void onSeekFinished() {
        WordPanel wordFragment = (WordPanel) this.n;
        HVEWordAsset wordAsset = (HVEWordAsset) this.o;
        // The activity is reached through the panel's menu fragment. A null activity skips the
        // refresh.
        Activity activity = wordFragment.menu.o;
        if (activity != null) {
            // Kind 7 falls to the default branch of b_2, which selects this word asset for editing
            // and reapplies the stored text style.
            activity.runOnUiThread(new androidx.media3.exoplayer.audio.b_2(7, wordFragment, wordAsset));
        }
    }

    public x_2(Object analyticsCollectorX, Object metadataObject) {
        this.n = analyticsCollectorX;
        this.o = metadataObject;
    }

    @Override
    public final void invoke(Object listener) {
        DefaultAnalyticsCollector.l(
                (AnalyticsListener.EventTime) this.n,
                (MediaMetadata) this.o,
                (AnalyticsListener) listener);
    }
}
