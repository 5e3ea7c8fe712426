/*
 * Doubles as a seek-finished callback and a ListenerSet event. As an event, kind n picks which
 * DefaultAnalyticsCollector handler receives the event time in o and the payload in p. In the seek
 * role o is a MenuViewModel and p an asset, and the kind is not read.
 */
package androidx.media3.exoplayer.analytics;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.exoplayer.source.MediaLoadData;

import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.sdk.asset.HVEAsset;
import com.huawei.hms.videoeditor.ui.mediaeditor.menu.MenuViewModel;

public final class o_2 implements ListenerSet.Event, HuaweiVideoEditor.e {
    // selects the callback that invoke forwards to
    public final int n;
    public final Object o;
    public final Object p;

    public o_2(int kind, Object first, Object second) {
        this.n = kind;
        this.o = first;
        this.p = second;
    }

    @Override // com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor.e
    public final void onSeekFinished() {
        MenuViewModel menuViewModel = (MenuViewModel) this.o;
        HVEAsset asset = (HVEAsset) this.p;
        menuViewModel.n.I(asset.y);
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object listener) {
        int kind = this.n;
        Object payload = this.p;
        Object eventTime = this.o;
        // Kind 0 expects MediaLoadData, kind 1 a PlaybackException, and any other kind
        // DecoderCounters. The casts are checked only when a listener is invoked, so a wrong
        // payload shows up as ClassCastException during delivery rather than at construction.
        switch (kind) {
            case 0:
                DefaultAnalyticsCollector.j0((AnalyticsListener.EventTime) eventTime, (MediaLoadData) payload, (AnalyticsListener) listener);
                return;
            case 1:
                DefaultAnalyticsCollector.M((AnalyticsListener.EventTime) eventTime, (PlaybackException) payload, (AnalyticsListener) listener);
                return;
            default:
                DefaultAnalyticsCollector.c0((AnalyticsListener.EventTime) eventTime, (DecoderCounters) payload, (AnalyticsListener) listener);
                return;
        }
    }
}
