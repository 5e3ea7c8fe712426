/*
 * Holds two values read either as a seek-finished callback or as a ListenerSet event. After a
 * seek, n is the editor and o an asset whose n and o fields are passed to w. As an event, n is the
 * event time and o an Exception forwarded to DefaultAnalyticsCollector.O.
 */
package androidx.media3.exoplayer.analytics;

import androidx.media3.common.util.ListenerSet;

import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.sdk.asset.HVEAsset;
import com.huawei.hms.videoeditor.ui.mediaeditor.fragment.VolumePanelFragment;

public final class s_2 implements ListenerSet.Event, HuaweiVideoEditor.e {
    public final Object n;
    public final Object o;

    public s_2(Object first, Object second) {
        this.n = first;
        this.o = second;
    }

    @Override // com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor.e
    public final void onSeekFinished() {
        HuaweiVideoEditor huaweiVideoEditor = (HuaweiVideoEditor) this.n;
        HVEAsset asset = (com.huawei.hms.videoeditor.sdk.asset.a_2) this.o;
        int i = VolumePanelFragment.G;
        huaweiVideoEditor.w(asset.n, asset.o);
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object listener) {
        DefaultAnalyticsCollector.O((AnalyticsListener.EventTime) this.n, (Exception) this.o, (AnalyticsListener) listener);
    }
}
