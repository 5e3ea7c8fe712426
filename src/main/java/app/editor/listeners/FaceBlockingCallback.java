/*
 * Runs a two-stage face-blocking flow against the editing activity. Once multiPass is set, the
 * first stage's progress fills the first tenth of the bar. Its onSuccess then queues a
 * FenreNexDetectTask whose nested callback fills the rest. When detection succeeds, face boxes
 * become Labels posted to the FaceBlockingViewModel, and FaceBlockingFragment is opened through
 * MenuFragment.w. Errors post the code to the preview view model and null to the face list, while
 * UI work goes through runOnUiThread.
 */
package app.editor.listeners;

import android.os.Bundle;

import ai.imageedit.FenreNexDetector;
import stats.Analytics;
import app.ai.callbacks.FenreNexDetectTask;
import effect.TrackState;
import effect.TimelineRange;
import aicallback.AiCallback;
import app.editor.util.EditorUtils;
import app.util.CommonUtils;
import app.util3.Logger2;
import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.sdk.asset.HVEAsset;
import com.huawei.hms.videoeditor.ui.mediaeditor.VideoClipsActivity;
import com.huawei.hms.videoeditor.ui.mediaeditor.blockface.FaceBlockingFragment;
import com.huawei.hms.videoeditor.ui.mediaeditor.blockface.FaceBlockingViewModel;
import com.huawei.hms.videoeditor.ui.mediaeditor.menu.MenuFragment;
import com.huawei.hms.videoeditor.ui.mediaeditor.trackview.viewmodel.EditPreviewViewModel;
import values.Label;

import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class FaceBlockingCallback implements AiCallback {
    public final VideoClipsActivity activity;
    /**
     * Shared with the creator and read by both stages; set true the first time a progress below
     * 100 arrives, and never cleared here.
     */
    public final AtomicBoolean multiPass;
    public final HVEAsset asset;
    public final long startTime;
    public final int operateId;

    public FaceBlockingCallback(VideoClipsActivity activity,
                                AtomicBoolean multiPass,
                                HVEAsset asset, long startTime, int operateId) {

        this.activity = activity;
        this.multiPass = multiPass;
        this.asset = asset;
        this.startTime = startTime;
        this.operateId = operateId;
    }

    @Override
    public void onProgress(int progress) {
        // A lone report of 100 never sets the flag, so this stage shows nothing and the detect
        // stage's progress is not offset.
        if (progress < 100) {
            multiPass.set(true);
        }
        if (multiPass.get()) {
            // the first stage fills the first tenth of the progress
            int progressTemp = (int) (progress * 0.1);
            // Example: progress 50 gives 5 and is shown; progress 15 gives 1 and is skipped, so
            // the bar starts at 2.
            if (progressTemp >= 2) {
                ProgressRunnable listener = new ProgressRunnable(this, progressTemp, 0);
                activity.runOnUiThread(listener);
            }
        }
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        // The two view models are checked separately, so the error code and the cleared face list
        // are each posted only when their model exists.
        EditPreviewViewModel editPreviewViewModel = activity.A;
        if (editPreviewViewModel != null) {
            editPreviewViewModel.L.postValue(errorCode);
        }
        FaceBlockingViewModel faceBlockingViewModel = activity.C;
        if (faceBlockingViewModel != null) {
            faceBlockingViewModel.o.postValue(null);
        }

        activity.runOnUiThread(new androidx.compose.ui.platform.e(this, 7));
    }

    @Override
    public void onSuccess() {
        // 人脸标记视频算法成功后回调
        AiCallback detectCallback = new AiCallback() {

            @Override
            public void onProgress(int progress) {
                if (multiPass.get()) {
                    // Maps 0..100 onto 10..100 so the bar continues after the first stage: 0 gives
                    // 10, 50 gives 55, 100 gives 100.
                    progress = (int) (progress * 0.9 + 10);
                }

                if (progress >= 2) {
                    DetectProgressRunnable listener = new DetectProgressRunnable(FaceBlockingCallback.this, progress);
                    activity.runOnUiThread(listener);
                }
            }

            @Override
            public void onSuccess() {
                long endTime = System.currentTimeMillis();
                Logger2.info("face block algorithm UI cost time: " + (endTime - startTime));

                FaceBlockingViewModel faceBlockingViewModel = activity.C;
                // Without the face view model no labels are posted and the fragment is not opened.
                if (faceBlockingViewModel == null) {
                    return;
                }

                // The cast requires that SDK subtype; its i0, h0 and j0 fields hold the source
                // ranges, the detector and the face boxes.
                com.huawei.hms.videoeditor.sdk.asset.d faceAsset = (com.huawei.hms.videoeditor.sdk.asset.d) asset;
                ArrayList<Label> faces = new ArrayList<>();
                try {
                    List<TimelineRange> sources = faceAsset.i0;
                    if (sources != null && sources.size() != 0) {
                        // The detector is built lazily, once per asset, from the editor held by
                        // reference D; a null reference gives it a null editor.
                        if (faceAsset.h0 == null) {
                            Reference reference = faceAsset.D;
                            faceAsset.h0 = new FenreNexDetector(
                                    reference != null ? (HuaweiVideoEditor) reference.get() : null);
                        }
                        faceAsset.h0.clearEngine();
                        faceAsset.j0 = faceAsset.h0.getUiFaceBoxes(faceAsset.i0, faceAsset);
                        // An empty box list still posts an empty, non-null list below and opens
                        // the fragment.
                        if (faceAsset.j0.size() > 0) {
                            // Each face box becomes a Label carrying its track index, label and
                            // timestamp.
                            for (TrackState face : (ArrayList<TrackState>) faceAsset.j0) {
                                faces.add(new Label(face.trackIndex, face.label, face.timestamp));
                            }
                        }
                    } else {
                        Logger2.error("The fenreNexEngine has not been initialized!");
                        // A null face list is still posted below and the fragment still opens;
                        // only a thrown error skips both.
                        faces = null;
                    }
                } catch (Throwable e) {
                    // Any failure posts a null list, runs CallbackRunnable with 1 on the UI thread
                    // and returns before the fragment is opened.
                    Logger2.error(e.getMessage());
                    faceBlockingViewModel.o.postValue(null);
                    activity.runOnUiThread(new CallbackRunnable(FaceBlockingCallback.this, 1));
                    return;
                }
                faceBlockingViewModel.o.postValue(faces);
                activity.runOnUiThread(new androidx.lifecycle.a_2(FaceBlockingCallback.this, 5));

                // 跳转到人脸打码界面
                Bundle bundle = new Bundle();
                bundle.putInt("operate_id", operateId);
                FaceBlockingFragment faceBlockingFragment = new FaceBlockingFragment();
                faceBlockingFragment.setArguments(bundle);
                MenuFragment.w(operateId, faceBlockingFragment);
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                // Both view models are required here; when either is missing, nothing is posted
                // and no runnable runs.
                if (activity.A == null || activity.C == null) {
                    return;
                }
                activity.A.L.postValue(errorCode);
                activity.C.o.postValue(null);
                activity.runOnUiThread(new CallbackRunnable(FaceBlockingCallback.this, 1));
            }

        };
        com.huawei.hms.videoeditor.sdk.asset.d visibleAsset = (com.huawei.hms.videoeditor.sdk.asset.d) asset;
        try {
            Logger2.info("startFenreNexDetect");
            long detectStart = System.currentTimeMillis();
            List<TimelineRange> sources = visibleAsset.i0;
            if (sources != null && sources.size() != 0) {
                // An unsupported CPU is reported as error 20102, then the elapsed time and the
                // first source's id go to Analytics.
                if (!CommonUtils.isCpuSupported()) {
                    detectCallback.onError(20102, "The current phone's CPU model is not supported.");
                    long cost = System.currentTimeMillis() - detectStart;
                    if (!EditorUtils.isListEmpty(visibleAsset.i0)) {
                        Analytics.report(cost, visibleAsset.i0.get(0).id, "faceMask_faceDetect", "02");
                    }
                } else if (visibleAsset.h0 != null) {
                    // Detection is queued only when h0 already exists; the task gets the asset,
                    // the nested callback and the start time.
                    com.huawei.hms.videoeditor.sdk.thread.e.b_2.a.b(
                            new FenreNexDetectTask(visibleAsset, detectCallback, detectStart));
                }
            } else {
                // No source ranges is reported through the nested callback as error 20101.
                detectCallback.onError(20101, "The fenreNexEngine has not been initialized!");
                Logger2.error("The fenreNexEngine has not been initialized!");
            }
        } catch (Throwable e) {
            Logger2.error(e.getMessage());
        }
    }
}
