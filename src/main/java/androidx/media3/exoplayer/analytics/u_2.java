package androidx.media3.exoplayer.analytics;

import androidx.media3.common.Tracks;
import androidx.media3.common.util.ListenerSet;

import com.huawei.hms.videoeditor.fragment.ClipFragment;
import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.ui.mediaeditor.menu.VideoClipsPlayFragment;
import com.huawei.hms.videoeditor.ui.mediaeditor.menu.VideoClipsPlayFragment$h;

import dialog.DeleteDialog;

import java.util.ArrayList;

/**
 * Serves as a seek-finished callback, a tracks-changed analytics event or the drafts list's delete
 * confirmation, and n and o mean different things in each role.
 */
public final class u_2 implements ListenerSet.Event, DeleteDialog.Listener, HuaweiVideoEditor.e {
    public final Object n;
    public final Object o;

    public u_2(Object first, Object second) {
        this.n = first;
        this.o = second;
    }

    @Override // com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor.e
    public final void onSeekFinished() {
        VideoClipsPlayFragment$h playControlCallback = (VideoClipsPlayFragment$h) this.n;
        HuaweiVideoEditor huaweiVideoEditor = (HuaweiVideoEditor) this.o;
        VideoClipsPlayFragment videoClipsPlayFragment = playControlCallback.this$0;
        huaweiVideoEditor.w(videoClipsPlayFragment.H, videoClipsPlayFragment.I);
    }

    @Override // dialog.DeleteDialog.Listener
    public final void onDelete() {
        // For this role n is the drafts list and o the drafts chosen for deletion.
        ClipFragment fragment = (ClipFragment) this.n;
        fragment.mainViewModel.deleteRecords((ArrayList) this.o);
        fragment.clearSelection();
        fragment.reloadRecords();
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object listener) {
        // For this role n is the event time and o the Tracks.
        ((AnalyticsListener) listener).onTracksChanged((AnalyticsListener.EventTime) this.n, (Tracks) this.o);
    }
}
