/*
 * One Observer type serves eleven LiveData consumers, chosen by the type code given at
 * construction. The target and the observed value are cast to the types that code expects, so a
 * mismatched pair fails with a ClassCastException. Type 0 opens the people-tracking dialog, picks
 * the asset to track and starts detection. Types 1 and 5 update a material's download progress
 * bar, and type 3 merges sound-effect contents. Type 9 passes an image path through the editor's
 * r().l, and any other code updates the template pick list. The remaining types store a flag,
 * append a list, trigger a back press or show a font name.
 */
package app.editor.listeners;

import android.app.Dialog;
import android.graphics.Point;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;

import androidx.lifecycle.Observer;

import com.huawei.hms.videoeditor.sdk.HVETimeLine;
import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.sdk.asset.HVEAsset;
import com.huawei.hms.videoeditor.sdk.lane.HVELane;
import com.huawei.hms.videoeditor.ui.common.adapter.comment.RViewHolder;
import com.huawei.hms.videoeditor.ui.mediaeditor.VideoClipsActivity;
import com.huawei.hms.videoeditor.ui.mediaeditor.aihair.fragment.AiHairFragment;
import com.huawei.hms.videoeditor.ui.mediaeditor.aisegmantation.SegmentationFragment;
import com.huawei.hms.videoeditor.ui.mediaeditor.audio.fragment.SoundEffectItemFragment;
import com.huawei.hms.videoeditor.ui.mediaeditor.filter.aifilter.activity.CreateFilterActivity;
import com.huawei.hms.videoeditor.ui.mediaeditor.fragment.GeneralSpeedFragment;
import com.huawei.hms.videoeditor.ui.mediaeditor.persontrack.PersonTrackingViewModel;
import com.huawei.hms.videoeditor.ui.mediaeditor.sticker.fragment.StickerItemFragment;
import com.huawei.hms.videoeditor.ui.mediaeditor.sticker.stickeranimation.fragment.StickerAnimationPanelFragment;
import com.huawei.hms.videoeditor.ui.mediaeditor.texts.fragment.EditTextStyleFragment;
import com.huawei.hms.videoeditor.ui.template.module.VideoModuleEditFragment;
import com.huawei.hms.videoeditor.ui.template.module.VideoModulePickFragment;
import com.huawei.hms.videoeditorkit.sdkdemo.R;
import videodetect.VideoDetector;
import dialog.LoadingDialog;
import app.editor.EditorHolder;
import material.MaterialInfo;
import materialdata.UpdateResult;
import app.tracking.TrackingListenerAdapter;
import app.util3.Logger2;
import app.ai.callbacks.HumanTrackDetectListener;
import ai.imageedit.DaldaViaHelper;

import java.util.ArrayList;
import java.util.List;

public final class UiStateObserver implements Observer {
    /**
     * Branch selector for onChanged: 0 to 9 pick a case, and every other value runs the default
     * branch.
     */
    public final int type;
    public final Object target;

    public UiStateObserver(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onChanged(Object value) {
        switch (this.type) {
            case 0:
                VideoClipsActivity activity0 = (VideoClipsActivity) this.target;
                Integer operateType = (Integer) value;

                // The value is an operate id; -1 is the idle value, which this branch ignores and
                // posts back once a request is handled.
                if (operateType != -1) {
                    // The tracking dialog is created once and kept in k0; its cancel callback and
                    // cancel listener are attached only then.
                    if (activity0.k0 == null) {
                        LoadingDialog ui = new LoadingDialog(
                                activity0, activity0.getString(R.string.people_tracking));
                        activity0.k0 = ui;
                        ui.cancelCallback = new androidx.compose.ui.graphics.colorspace.f(activity0, 4);
                        ui.setOnCancelListener(new TrackingCancelListener(activity0));
                    }

                    Dialog ui2 = activity0.k0;
                    WindowManager windowManager = activity0.getWindowManager();
                    ui2.show();

                    Display display = windowManager.getDefaultDisplay();
                    WindowManager.LayoutParams lp = ui2.getWindow().getAttributes();
                    Point size = new Point();
                    display.getSize(size);
                    // Width is set after show() to the display's full width; the factor 1 keeps it
                    // at 100%.
                    lp.width = (int) (size.x * 1);
                    ui2.getWindow().setAttributes(lp);

                    activity0.k0.progressView.setVisibility(View.VISIBLE);
                    activity0.k0.setCancelable(true);

                    PersonTrackingViewModel trackingViewModel = activity0.B;
                    int operateId = operateType;
                    TrackingTask listener = new TrackingTask(activity0);

                    // pick the asset to track: the one under the playhead on the main lane,
                    // or the one held by the view model
                    HVEAsset trackAsset = null;
                    // 101220 tracks the main-lane asset under the playhead; 201119 and 207119 use
                    // the asset in the view model's r; other ids leave it null.
                    if (operateId == 101220) {
                        EditorHolder editorHolder = EditorHolder.InstanceHolder.instance;
                        HVETimeLine timeLine = editorHolder.getTimeLine();
                        if (timeLine != null) {
                            long currentTime = timeLine.s;
                            HVELane mainLane = editorHolder.getFirstLane();
                            // When the playhead equals the lane's o, the last asset is taken;
                            // otherwise the scan picks the first asset with n <= time < o.
                            // Example: assets spanning [0,5000) and [5000,8000) give the first at
                            // 4999 and the second at 5000.
                            if (mainLane != null && currentTime == mainLane.o) {
                                trackAsset = mainLane.m(mainLane.r.size() - 1);
                            } else {
                                for (int index = 0; ; index++) {
                                    HVELane lane = editorHolder.getFirstLane();
                                    // The lane is fetched again each pass; a null lane counts as
                                    // empty and ends the loop, leaving no asset.
                                    if (index >= (lane == null ? new ArrayList<>() : lane.r).size()) {
                                        break;
                                    }
                                    HVELane currentLane = editorHolder.getFirstLane();
                                    HVEAsset candidate = (HVEAsset) (currentLane == null
                                            ? new ArrayList<>() : currentLane.r).get(index);
                                    if (currentTime >= candidate.n && currentTime < candidate.o) {
                                        trackAsset = candidate;
                                        break;
                                    }
                                }
                            }
                        }
                    } else if (operateId == 201119 || operateId == 207119) {
                        trackAsset = trackingViewModel.r;
                    }

                    // Only that SDK subtype can be tracked; a null or other asset skips detection,
                    // but the view model is still reset below.
                    if (trackAsset instanceof com.huawei.hms.videoeditor.sdk.asset.c) {
                        com.huawei.hms.videoeditor.sdk.asset.c trackingAsset =
                                (com.huawei.hms.videoeditor.sdk.asset.c) trackAsset;
                        TrackingListenerAdapter detectListener = new TrackingListenerAdapter(listener);
                        try {
                            Logger2.info("enter daldaViaDetect");
                            long detectStart = System.currentTimeMillis();
                            // Without the engine T0 the attempt is only logged and detection never
                            // starts.
                            if (trackingAsset.T0 == null) {
                                Logger2.info("daldaViaDetect daldaViaEngine is null");
                            } else {
                                // The asset's n and o, the same bounds used in the playhead test,
                                // are converted with t and A into the range given to the helper
                                // together with u.
                                long startPosition = trackingAsset.t(trackingAsset.n, trackingAsset.A);
                                long endPosition = trackingAsset.t(trackingAsset.o, trackingAsset.A);
                                DaldaViaHelper trackingHelper = trackingAsset.T0;
                                VideoDetector detector = trackingHelper.videoDetector;
                                if (detector != null) {
                                    // The detector, when present, is enabled before detection
                                    // starts.
                                    detector.enabled = true;
                                }
                                trackingHelper.startVideoDaldaViaDetect(trackingAsset.u, startPosition, endPosition,
                                        new HumanTrackDetectListener(trackingAsset, detectListener, detectStart));
                            }
                        } catch (Throwable e) {
                            // Errors from starting detection are logged and swallowed, so the
                            // reset below still runs.
                            Logger2.error(e.getMessage());
                        }
                    }

                    PersonTrackingViewModel trackingViewModel2 = activity0.B;
                    Integer reset = -1;
                    // Posts the idle value -1 to the view model's q once this request is handled.
                    trackingViewModel2.q.postValue(reset);
                }
                break;
            case 1:
                AiHairFragment synoNiaFragment = (AiHairFragment) this.target;
                UpdateResult synoNiaStatus = (UpdateResult) value;

                // All three checks must pass: a non-negative adapter position, an index inside G,
                // and an id equal to the material at that index, so an update whose list has
                // changed is dropped. Example: index 3 with four items and a matching id passes;
                // index 4 does not.
                if (synoNiaStatus.position >= 0 && synoNiaStatus.index < synoNiaFragment.G.size()
                        && synoNiaStatus.id.equals(((MaterialInfo) synoNiaFragment.G.get(synoNiaStatus.index)).id)) {
                    RViewHolder viewHolder =
                            (RViewHolder) synoNiaFragment.y.findViewHolderForAdapterPosition(synoNiaStatus.position);
                    // RecyclerView returns null for rows not currently laid out, so off-screen
                    // items are not updated.
                    if (viewHolder != null) {
                        View itemView = viewHolder.itemView;
                        ProgressBar downloadProgress = itemView.findViewById(R.id.item_progress_ai_hair);
                        downloadProgress.setProgress(synoNiaStatus.progress);
                    }
                }
                break;
            case 2:
                SegmentationFragment segmentationFragment = (SegmentationFragment) this.target;
                Boolean segmentationStatus = (Boolean) value;

                // Only stores the flag; nothing is redrawn here.
                segmentationFragment.L = segmentationStatus;
                break;
            case 3:
                SoundEffectItemFragment soundEffectItemFragment = (SoundEffectItemFragment) this.target;
                List contents = (List) value;

                if (soundEffectItemFragment.G == 0) {
                    soundEffectItemFragment.w.setVisibility(View.GONE);
                    soundEffectItemFragment.x.a();
                    soundEffectItemFragment.I.clear();
                    MediaPlayer mediaPlayer = soundEffectItemFragment.D;

                    if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                        soundEffectItemFragment.D.pause();
                        soundEffectItemFragment.H(soundEffectItemFragment.J, false);
                    }
                }

                if (!soundEffectItemFragment.I.containsAll(contents)) {
                    Logger2.info("materialsCutContents is not exist.");
                    soundEffectItemFragment.I.addAll(contents);
                    soundEffectItemFragment.H.notifyDataSetChanged();
                } else {
                    Logger2.info("materialsCutContents is exist.");
                }
                break;
            case 4:
                CreateFilterActivity createFilterActivity = (CreateFilterActivity) this.target;
                List imageList = (List) value;
                // Appends the images to C without notifying any adapter.
                createFilterActivity.C.addAll(imageList);
                break;
            case 5:
                GeneralSpeedFragment generalSpeedFragment = (GeneralSpeedFragment) this.target;
                UpdateResult curveSpeedStatus = (UpdateResult) value;

                // Same guard as case 1, checked against J and the curve-speed progress bar.
                if (curveSpeedStatus.position >= 0 &&
                        curveSpeedStatus.index < generalSpeedFragment.J.size()
                        && curveSpeedStatus.id.equals(
                                ((MaterialInfo) generalSpeedFragment
                                        .J.get(curveSpeedStatus.index)).id)) {
                    RViewHolder holder =
                            (RViewHolder) generalSpeedFragment.G.findViewHolderForAdapterPosition(curveSpeedStatus.position);
                    if (holder != null) {
                        View v1 = holder.itemView;
                        ProgressBar progressBar = v1.findViewById(R.id.item_progress_curve_speed);
                        progressBar.setProgress(curveSpeedStatus.progress);
                    }
                }
                break;
            case 6:
                StickerItemFragment stickerItemFragment = (StickerItemFragment) this.target;
                Boolean stickerStatus = (Boolean) value;

                stickerItemFragment.J = stickerStatus;
                break;
            case 7:
                StickerAnimationPanelFragment stickerAnimationPanelFragment = (StickerAnimationPanelFragment) this.target;
                Boolean animationStatus = (Boolean) value;

                // When the value is true while o is false, r.onBackPressed() is called; otherwise
                // nothing happens.
                boolean isFree = animationStatus;
                if (isFree && !stickerAnimationPanelFragment.o) {
                    stickerAnimationPanelFragment.r.onBackPressed();
                }
                break;
            case 8:
                EditTextStyleFragment editTextStyleFragment = (EditTextStyleFragment) this.target;
                String variableFontName = (String) value;

                // A null or empty name leaves the view as it was; otherwise the name is shown, s
                // is made visible, u.a() is called and N is set.
                if (!TextUtils.isEmpty(variableFontName)) {
                    editTextStyleFragment.t.setText(variableFontName);
                    editTextStyleFragment.s.setVisibility(View.VISIBLE);
                    editTextStyleFragment.u.a();

                    editTextStyleFragment.N = true;
                }
                break;
            case 9:
                VideoModuleEditFragment videoModuleEditFragment = (VideoModuleEditFragment) this.target;
                String imagePath = (String) value;
                HuaweiVideoEditor mEditor = videoModuleEditFragment.I;
                // Both the editor and its r() must be non-null before the path reaches l.
                if (mEditor != null &&
                        mEditor.r() != null) {
                    videoModuleEditFragment.I.r().l(imagePath);
                }
                break;
            default:
                // Reached for every type code outside 0 to 9, so a wrong code lands here and casts
                // its target to VideoModulePickFragment.
                VideoModulePickFragment videoModulePickFragment = (VideoModulePickFragment) this.target;
                Boolean status = (Boolean) value;

                videoModulePickFragment.p0 = status;
                // Title choice: status false shows r0; status true shows the recent-projects
                // string while s0 is set, and q0 otherwise.
                videoModulePickFragment.f0.setText(
                        status ? (
                                videoModulePickFragment.s0 ? videoModulePickFragment.r.getString(R.string.select_media_recent_projects)
                                        : videoModulePickFragment.q0
                        ) : videoModulePickFragment.r0
                );

                // s0 is cleared after its first use, so the recent-projects title is shown at most
                // once per setting of s0.
                if (videoModulePickFragment.s0) {
                    videoModulePickFragment.s0 = false;
                }

                ArrayList dataList = videoModulePickFragment.l0;
                // The list is refilled with m0 when status is true and with n0 otherwise; k0 is
                // notified even when l0 is null.
                if (dataList != null) {
                    dataList.clear();
                    videoModulePickFragment.l0.addAll(
                            status ? videoModulePickFragment.m0 : videoModulePickFragment.n0
                    );
                }
                videoModulePickFragment.k0.notifyDataSetChanged();
                break;
        }
    }
}
