/*
 * Adapts one holder object to several callback interfaces, and each method casts eventTime to the
 * single type it expects, so an instance only works for the interface its creator meant. Only b()
 * reads type, choosing between a filter panel and a text stroke holder. a() turns a slider value
 * into an asset alpha and refreshes the editor timeline, onCancel closes a loading dialog, and
 * onProgress forwards a highlight result and reports its timing.
 */
package androidx.media3.exoplayer.analytics;

import androidx.media3.common.util.ListenerSet;

import com.huawei.hms.videoeditor.HomeActivity;

import com.huawei.hms.videoeditor.sdk.HVETimeLine;
import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.sdk.asset.HVEAsset;
import com.huawei.hms.videoeditor.sdk.asset.HVEImageAsset;
import com.huawei.hms.videoeditor.ui.mediaeditor.ai.fragment.PreviewBeautyFragment;
import com.huawei.hms.videoeditor.ui.mediaeditor.filter.FilterAdjustPanelView;
import com.huawei.hms.videoeditor.ui.mediaeditor.fragment.TransparencyPanelFragment;
import com.huawei.hms.videoeditor.ui.mediaeditor.pip.BlendAdapter;
import com.huawei.hms.videoeditor.ui.mediaeditor.preview.view.MySeekBar;
import com.huawei.hms.videoeditor.ui.mediaeditor.texts.fragment.EditTextStyleFragment;
import com.huawei.hms.videoeditor.ui.template.adapter.ModuleEditSelectAdapter;

import ai.detect.AiResultEvent;
import ai.detect.ApiUsageEvent;
import ai.detect.DetectionCallback;
import ai.detect.VideoSelectionCallback;
import ai.features.ResultCallback;

import app.util3.Logger2;

import dialog.LoadingDialog;
import highlight.HighlightAnalyzer;
import app.util3.DecimalMath;

import java.util.regex.Pattern;

public final class UiCallbackEvent implements ListenerSet.Event, LoadingDialog.OnCancelListener, HighlightAnalyzer.ProgressListener,
        PreviewBeautyFragment.a_2, MySeekBar.c, MySeekBar.a_2, BlendAdapter.c, ModuleEditSelectAdapter.a_2 {
    public final int type;
    public final Object eventTime;

    @Override
    public void invoke(Object obj) {
        DefaultAnalyticsCollector.L((AnalyticsListener.EventTime) this.eventTime, (AnalyticsListener) obj);
    }

    @Override
    public void a(int i2) {
        // The raw value is stored in C and shown as text before any asset lookup, so the display
        // updates even when no asset is found.
        TransparencyPanelFragment transparencyPanelFragment = (TransparencyPanelFragment) this.eventTime;
        transparencyPanelFragment.C = i2;
        transparencyPanelFragment.B.K(String.valueOf(i2));
        // The alpha comes from passing C and 100.0f to divideFloat, then rounding the result with
        // a precision argument of 2.
        float alpha = (float) DecimalMath.round(DecimalMath.divideFloat(transparencyPanelFragment.C, 100.0f), 2);
        HVEAsset asset = transparencyPanelFragment.B.p();
        // A missing editor A also forces the fallback to o(), even when p() has an asset; when o()
        // is null too, nothing more happens, including the timeline refresh.
        if (asset == null || transparencyPanelFragment.A == null) {
            asset = transparencyPanelFragment.B.o();
            if (asset == null) {
                return;
            }
        }
        com.huawei.hms.videoeditor.sdk.asset.d visibleAsset = null;
        // Only c and HVEImageAsset assets get the new alpha; other asset types skip to the
        // timeline refresh.
        if (asset instanceof com.huawei.hms.videoeditor.sdk.asset.c) {
            visibleAsset = (com.huawei.hms.videoeditor.sdk.asset.c) asset;
        } else if (asset instanceof HVEImageAsset) {
            visibleAsset = (HVEImageAsset) asset;
        }
        if (visibleAsset != null) {
            Pattern pattern = Logger2.PATTERN;
            // The old value is captured before the overwrite so the comparison below can detect a
            // change.
            float previousAlpha = visibleAsset.L;
            visibleAsset.L = alpha;
            // Key frames are refreshed only when the value really changed
            if (Float.compare(previousAlpha, alpha) != 0) {
                com.huawei.hms.videoeditor.sdk.keyframe.a_2 keyFrameHolder = visibleAsset.F;
                if (keyFrameHolder != null) {
                    keyFrameHolder.l();
                }
            }
        }
        HuaweiVideoEditor editor = transparencyPanelFragment.A;
        if (editor != null) {
            HVETimeLine timeLine = editor.r();
            if (timeLine != null) {
                // The editor is refreshed with the timeline's s value, and only when both the
                // editor and its timeline exist.
                transparencyPanelFragment.A.A(timeLine.s);
            }
        }
    }

    @Override
    public void onCancel() {
        HomeActivity homeActivity = (HomeActivity) this.eventTime;
        // t must be set when cancel fires; it is nulled right after dismissal.
        homeActivity.t.dismiss();
        homeActivity.t = null;
    }

    @Override
    public void onProgress(long j2) {
        DetectionCallback detectionCallback = (DetectionCallback) this.eventTime;
        Logger2.info("getHighLight time: " + j2);
        // The callback must actually be a VideoSelectionCallback, or this cast throws.
        VideoSelectionCallback videoSelectionCallback = (VideoSelectionCallback) detectionCallback;
        ResultCallback resultCallback = videoSelectionCallback.listener;
        if (resultCallback != null) {
            // The listener gets the progress value j2 itself, not the elapsed time.
            resultCallback.onSuccess(j2);
        }
        long currentTimeMillis = System.currentTimeMillis();
        long j3 = videoSelectionCallback.startTime;
        // Both reports run even without a listener; the duration is now minus startTime, so a
        // start of 1000 read at 1600 reports 600.
        ApiUsageEvent.report(true, "AiVideoSelection_AiVideoSelection", 0.0d, "", 1.0d, currentTimeMillis - j3);
        AiResultEvent.report(true, "AiVideoSelection_AiVideoSelection", j3);
    }

    @Override
    public void b(boolean z) {
        int i2 = this.type;
        String str2 = "";
        Object obj = this.eventTime;
        switch (i2) {
            case 4:
                FilterAdjustPanelView filterAdjustPanelView = (FilterAdjustPanelView) obj;
                // Type 4 only: when z is true the seek bar's current progress is shown as text,
                // otherwise an empty string.
                filterAdjustPanelView.D.K(z ? String.valueOf(filterAdjustPanelView.y.getProgress()) : str2);
                return;
            default:
                EditTextStyleFragment.ViewPagerAdapter.StrokesColorHolder strokesColorHolder =
                        (EditTextStyleFragment.ViewPagerAdapter.StrokesColorHolder) obj;
                // Every type other than 4 assumes a stroke color holder; scrolling is re-enabled
                // whether z is true or false.
                strokesColorHolder.this$1.this$0.y.K(z ? "" + strokesColorHolder.o.getProgress() : str2);
                strokesColorHolder.p.setScrollEnabled(true);
                return;
        }
    }

    /**
     * Argument order is (holder, type); type matters only to b(), and every other method ignores
     * it.
     */
    public UiCallbackEvent(Object obj, int i2) {
        this.type = i2;
        this.eventTime = obj;
    }
}
