/*
 * A Runnable that stores a kind code and two objects and, when run, does that kind's work on the
 * thread that runs it. Kind 0 forwards an exception to an audio dispatcher helper and 1 passes an
 * initializer and a Context to its static helper. Kind 2 dispatches a service holder and 3 opens
 * the object segmentation screen. Kind 4 cleans up after a failed body segmentation, 5 adds a
 * sound effect to the timeline, 6 sets up a crop view and any other kind selects a word asset. The
 * fields are cast without checks, so each kind needs matching constructor arguments; x_2 posts
 * kind 7 through runOnUiThread.
 */
package androidx.media3.exoplayer.audio;

import android.content.Context;
import android.graphics.RectF;

import androidx.profileinstaller.ProfileInstallerInitializer;

import bodyseg.BodySegEngine;

import callbacks.ObjectSegCallback;

import clips.ClipsCallback;

import com.huawei.hms.videoeditor.HomeActivity;
import com.huawei.hms.videoeditor.sdk.HVETimeLine;
import com.huawei.hms.videoeditor.sdk.asset.HVEAsset;
import com.huawei.hms.videoeditor.sdk.asset.HVEWordAsset;
import com.huawei.hms.videoeditor.sdk.bean.HVEWordStyle;
import com.huawei.hms.videoeditor.ui.common.view.crop.CropView;
import com.huawei.hms.videoeditor.ui.mediaeditor.VideoClipsActivity;
import com.huawei.hms.videoeditor.ui.mediaeditor.ai.ObjectSegActivity;
import com.huawei.hms.videoeditor.ui.mediaeditor.aibodyseg.BodySegViewModel;
import com.huawei.hms.videoeditor.ui.mediaeditor.audio.fragment.SoundEffectFragment;
import com.huawei.hms.videoeditor.ui.mediaeditor.crop.CropNewActivity;
import com.huawei.hms.videoeditor.ui.mediaeditor.materialedit.MaterialEditData;
import com.huawei.hms.videoeditor.ui.mediaeditor.menu.MenuFragment;
import com.huawei.hms.videoeditor.ui.mediaeditor.texts.viewmodel.TextEditViewModel;
import com.huawei.hms.videoeditor.ui.mediaeditor.trackview.viewmodel.EditPreviewViewModel;

import crop.CropOverlay;

import app.util3.Logger2;


import models.EffectItem;
import models.LayerModel;

import panels.WordPanel;

import app.render3.AssetHolder;

import service.ServiceHolder;

import toast.ToastUtils;

import values.Size;

import dialog.LoadingDialog;

/**
 * Runs one of several deferred editor actions; {@link #n} selects which one.
 */
public final class b_2 implements Runnable {
    public final int n;
    public final Object o;
    public final Object p;

    @Override
    public final void run() {
        switch (this.n) {
            case 0:
                AudioRendererEventListener.EventDispatcher.l((AudioRendererEventListener.EventDispatcher) this.o, (Exception) this.p);
                return;
            case 1:
                ProfileInstallerInitializer.a((ProfileInstallerInitializer) this.o, (Context) this.p);
                return;
            case 2:
                ServiceHolder.Mode mode = (ServiceHolder.Mode) this.o;
                ServiceHolder serviceHolder = (ServiceHolder) this.p;
                ServiceHolder.Mode instance = ServiceHolder.Mode.INSTANCE;
                ServiceHolder.Mode.dispatch(serviceHolder);
                return;
            case 3:
                ObjectSegCallback objectSegCallback = (ObjectSegCallback) this.o;
                String mediaPath = (String) this.p;
                HomeActivity homeActivity = objectSegCallback.activity;
                // The loading dialog, if shown, is reset and closed before the next screen opens.
                LoadingDialog loadingDialog = homeActivity.t;
                if (loadingDialog != null) {
                    loadingDialog.setProgress(0);
                    homeActivity.t.dismiss();
                }
                ObjectSegActivity.startActivity(homeActivity, mediaPath);
                return;
            case 4:
                ClipsCallback clipsCallback = (ClipsCallback) this.o;
                String errorMessage = (String) this.p;
                VideoClipsActivity videoClipsActivity = clipsCallback.activity;
                LoadingDialog loadingDialog2 = videoClipsActivity.Y;
                if (loadingDialog2 != null) {
                    loadingDialog2.setProgress(0);
                    videoClipsActivity.Y.dismiss();
                }
                // Cleanup runs only if the view model and a selected asset exist. The cast to d
                // assumes the selected asset is that type.
                BodySegViewModel bodySegViewModel = videoClipsActivity.E;
                if (bodySegViewModel != null) {
                    HVEAsset selectedAsset = bodySegViewModel.o;
                    if (selectedAsset == null) {
                        Logger2.log("selectedAsset is null");
                    } else {
                        com.huawei.hms.videoeditor.sdk.asset.d visibleAsset = (com.huawei.hms.videoeditor.sdk.asset.d) selectedAsset;
                        Logger2.info("enter releaseBodySegEngine");
                        AssetHolder assetHolder = visibleAsset.l0;
                        if (assetHolder != null) {
                            BodySegEngine bodySegEngine = assetHolder.range;
                            if (bodySegEngine != null) {
                                // Releasing the engine and clearing its slot means a repeated
                                // cleanup finds null and does nothing.
                                bodySegEngine.release();
                                assetHolder.range = null;
                            }
                        }
                    }
                }
                EditPreviewViewModel editPreviewViewModel = videoClipsActivity.A;
                if (editPreviewViewModel != null) {
                    editPreviewViewModel.O();
                    videoClipsActivity.A.z();
                }
                // The callback's error text is shown only after the cleanup above.
                ToastUtils.makeText(videoClipsActivity, 0, errorMessage);
                ToastUtils.show();
                return;
            case 5:
                SoundEffectFragment soundEffectFragment = (SoundEffectFragment) this.o;
                EffectItem effectItem = (EffectItem) this.p;
                // A null item ends the task without touching the timeline.
                if (effectItem == null) {
                    int ignored = SoundEffectFragment.J;
                    return;
                }
                EditPreviewViewModel editPreviewViewModel2 = soundEffectFragment.D;
                // The timeline comes from a static accessor. The fragment's view model is used
                // only for the add call f.
                HVETimeLine timeLine = EditPreviewViewModel.t();
                if (timeLine == null) {
                    Logger2.error("timeline is null when add audio");
                } else {
                    String audioPath = effectItem.filePath;
                    // f receives timeline field s and the effect's file path. A null result is
                    // treated as a failed add and is only logged.
                    if (editPreviewViewModel2.f(timeLine.s, audioPath) == null) {
                        Logger2.error("audioAsset is null when add audio");
                    }
                }
                return;
            case 6:
                CropNewActivity cropNewActivity = (CropNewActivity) this.o;
                com.huawei.hms.videoeditor.sdk.asset.d visibleAsset2 = (com.huawei.hms.videoeditor.sdk.asset.d) this.p;
                // 0 is View.VISIBLE and 2 is View.LAYER_TYPE_HARDWARE. The activity registers
                // itself as the crop listener.
                cropNewActivity.q.setVisibility(0);
                cropNewActivity.q.setLayerType(2, null);
                cropNewActivity.q.setIcropListener(cropNewActivity);
                Size assetSize = visibleAsset2.S0();
                // Without a size the view stays visible but no crop rectangle is set.
                if (assetSize == null) {
                    Logger2.info("[initCrop] editable hveSize is null!!");
                    return;
                }
                cropNewActivity.z = assetSize.width;
                cropNewActivity.A = assetSize.height;
                // r spans the whole asset in its own pixels and serves as the outer bound for the
                // crop.
                cropNewActivity.r = new RectF(0.0f, 0.0f, cropNewActivity.z, cropNewActivity.A);
                new RectF(cropNewActivity.r);
                LayerModel layerModel = cropNewActivity.w;
                // All four fractions at zero is read as no saved crop, so the selection starts as
                // the full frame.
                if (layerModel.cropLeft == 0.0f && layerModel.cropBottom == 0.0f && layerModel.cropRight == 0.0f && layerModel.cropTop == 0.0f) {
                    RectF fullRect = cropNewActivity.r;
                    cropNewActivity.q.c(fullRect, fullRect, 0);
                } else {
                    // Crop fractions are measured from the left and from the bottom edge.
                    RectF cropRect = new RectF(layerModel.cropLeft * cropNewActivity.z, cropNewActivity.A - (layerModel.cropTop * cropNewActivity.A), layerModel.cropRight * cropNewActivity.z, cropNewActivity.A - (layerModel.cropBottom * cropNewActivity.A));
                    cropNewActivity.q.c(cropRect, cropNewActivity.r, 0);
                }
                CropView cropView = cropNewActivity.q;
                CropOverlay croplayer = cropView.v;
                if (croplayer != null) {
                    // The overlay's dirty flag and mode are cleared before a redraw. With no
                    // overlay, no redraw is requested.
                    croplayer.dirty = false;
                    croplayer.mode = 0;
                    cropView.invalidate();
                    return;
                }
                return;
            default:
                WordPanel wordPanel = (WordPanel) this.o;
                HVEWordAsset wordAsset = (HVEWordAsset) this.p;
                MenuFragment menuFragment = wordPanel.menu;
                // The word asset is marked as the material being edited before the style is
                // restored.
                menuFragment.A.f(new MaterialEditData(wordAsset, MaterialEditData.MaterialType.WORD));
                TextEditViewModel textEditViewModel = menuFragment.w;
                HVEWordStyle wordStyle = textEditViewModel.r;
                // The view model's own stored style r is passed back to m. Without one, the style
                // is left as it is.
                if (wordStyle != null) {
                    textEditViewModel.m(wordStyle);
                    return;
                }
                return;
        }
    }

    /**
     * kind picks the case. host and payload must be the types that case casts to.
     */
    public b_2(int kind, Object host, Object payload) {
        this.n = kind;
        this.o = host;
        this.p = payload;
    }
}
