/*
 * Holds three untyped values that serve one of two roles. As a prompt confirm listener they are an
 * activity, an asset and an index. As a ListenerSet event they are an event time, load info and
 * media load data passed to DefaultAnalyticsCollector.J. The role depends only on what the creator
 * passes, since each callback casts the fields without checks.
 */
package androidx.media3.exoplayer.analytics;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;

import com.huawei.hms.videoeditor.sdk.asset.HVEAsset;
import com.huawei.hms.videoeditor.ui.mediaeditor.VideoClipsActivity;

import prompt.PromptDialog;

import toolkit.SharedPrefs;

public final class o0_2 implements ListenerSet.Event, PromptDialog.OnConfirmListener {
    public final Object n;
    public final Object o;
    public final Object p;

    public o0_2(Object first, Object second, Object third) {
        this.n = first;
        this.o = second;
        this.p = third;
    }

    @Override // prompt.PromptDialog.OnConfirmListener
    public final void onConfirm() {
        VideoClipsActivity videoClipsActivity = (VideoClipsActivity) this.n;
        HVEAsset asset = (HVEAsset) this.o;
        Integer index = (Integer) this.p;
        int i = VideoClipsActivity.u0;
        // Confirming records true under the AI_SEGMENTATION key before the index and asset are
        // handed to D.
        SharedPrefs.getInstance(videoClipsActivity.getApplicationContext(), "AI_SEGMENTATION").putBoolean("AI_SEGMENTATION_KEY", true);
        videoClipsActivity.D(index, asset);
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object listener) {
        DefaultAnalyticsCollector.J((AnalyticsListener.EventTime) this.n, (LoadEventInfo) this.o, (MediaLoadData) this.p, (AnalyticsListener) listener);
    }
}
