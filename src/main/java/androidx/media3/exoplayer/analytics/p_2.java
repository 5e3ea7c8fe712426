/*
 * Wraps a target and an int for three roles. It is a ListenerSet event passing an event time and
 * the int to DefaultAnalyticsCollector.b0, a prompt confirmation that opens an AiFunFragment for
 * an operation id, and a loading-dialog cancel that stops segmentation decoding. The target is an
 * event time, a j_2 menu or a VideoClipsActivity depending on the role, and each callback casts it
 * unchecked.
 */
package androidx.media3.exoplayer.analytics;

import android.os.Bundle;

import androidx.media3.common.util.ListenerSet;

import com.huawei.hms.videoeditor.ui.mediaeditor.VideoClipsActivity;
import com.huawei.hms.videoeditor.ui.mediaeditor.aifun.fragment.AiFunFragment;
import com.huawei.hms.videoeditor.ui.mediaeditor.aisegmantation.SegmentationViewModel;
import com.huawei.hms.videoeditor.ui.mediaeditor.menu.j_2;
import com.huawei.hms.videoeditorkit.sdkdemo.R;

import ai.imageedit.SegmentFrameDecoder;

import app.util3.Logger2;

import dialog.LoadingDialog;

import prompt.PromptDialog;

import toolkit.PrefsEditor;
import toast.ToastUtils;

public final class p_2 implements ListenerSet.Event, LoadingDialog.OnCancelListener, PromptDialog.OnConfirmListener {
    public final Object o;
    public final int n;

    public p_2(Object target, int value) {
        this.o = target;
        this.n = value;
    }

    @Override // prompt.PromptDialog.OnConfirmListener
    public final void onConfirm() {
        // apply writes the false value asynchronously, so the fragment opens without waiting for
        // the preference to reach storage.
        PrefsEditor.getInstance(((j_2) this.o).a, "AI_FUN").editor.putBoolean("AI_FUN_KEY", false).apply();
        // The fragment goes to the shared j_2.b_2.a instance, not to the j_2 in o, which only
        // feeds the preferences lookup.
        j_2 menu = j_2.b_2.a;
        int i = AiFunFragment.M;
        Bundle bundle = new Bundle();
        int operateId = this.n;
        bundle.putInt("operate_id", operateId);
        AiFunFragment meltaLixFragment = new AiFunFragment();
        meltaLixFragment.setArguments(bundle);
        menu.h(operateId, meltaLixFragment);
    }

    @Override // loading.LoadingDialog.OnCancelListener
    public final void onCancel() {
        VideoClipsActivity videoClipsActivity = (VideoClipsActivity) this.o;
        SegmentationViewModel segmentationViewModel = videoClipsActivity.D;
        // With no selected asset only an error is logged, and the toast and dismissal below still
        // happen.
        if (segmentationViewModel.q == null) {
            Logger2.error("selectedAsset is null");
        } else {
            segmentationViewModel.s.postValue(Boolean.FALSE);
            com.huawei.hms.videoeditor.sdk.asset.c videoAsset = (com.huawei.hms.videoeditor.sdk.asset.c) segmentationViewModel.q;
            SegmentFrameDecoder segmentFrameDecoder = videoAsset.U0;
            if (segmentFrameDecoder != null) {
                // The decoder is flagged off, stopped and detached, so a second cancel finds the
                // field null and skips this step.
                segmentFrameDecoder.decoding = false;
                segmentFrameDecoder.stop();
                videoAsset.U0 = null;
            }
        }
        ToastUtils.makeText(videoClipsActivity, 0, videoClipsActivity.getString(R.string.segmentation_cancel));
        ToastUtils.show();
        videoClipsActivity.X.dismiss();
        // X must be non-null on entry, since dismiss is called on it before it is cleared.
        videoClipsActivity.X = null;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object listener) {
        DefaultAnalyticsCollector.b0((AnalyticsListener.EventTime) this.o, this.n, (AnalyticsListener) listener);
    }
}
