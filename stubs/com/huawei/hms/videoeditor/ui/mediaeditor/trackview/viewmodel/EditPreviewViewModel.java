// Stand-in for the video-editing UI kit's editor preview model
// (com.huawei.hms.videoeditor.ui.mediaeditor.trackview.viewmodel.EditPreviewViewModel, not served by any
// registry): T holds a running reverse's percent and z the reverse state the screen follows (2 while a
// reverse runs; the stand-in's EditPreviewViewModel$c posts 1 reversed, 3 restored, 4 failed).
package com.huawei.hms.videoeditor.ui.mediaeditor.trackview.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class EditPreviewViewModel extends ViewModel {
    public volatile int T;
    public final MutableLiveData<Integer> z = new MutableLiveData<>();

    /** The preview's player; seekTo moves its playhead. */
    public static class Player {
        public long position;

        public void seekTo(long time) {
            position = time;
        }
    }

    public final Player player = new Player();

    public Player getPlayer() {
        return player;
    }

    /** The asset and the effect selected in the preview (null: none). */
    public com.huawei.hms.videoeditor.sdk.asset.HVEAsset selectedAsset;
    public com.huawei.hms.videoeditor.sdk.effect.HVEEffect selectedEffect;

    public com.huawei.hms.videoeditor.sdk.asset.HVEAsset getSelectedAsset() {
        return selectedAsset;
    }

    public com.huawei.hms.videoeditor.sdk.effect.HVEEffect getSelectedEffect() {
        return selectedEffect;
    }

    /** The editing modes and panels that may be open over the preview. */
    public boolean isTextEditing;
    public boolean isPanelOpen;
    public boolean isStickerEditing;
    public boolean isLocked;
    public boolean isAnimating;
    public boolean isFlowerEditing;
    public boolean isSpeedEditing;

    /** The text of the word asset being edited. */
    public final MutableLiveData<String> textContent = new MutableLiveData<>();
    /** The selected asset's id (I sets it) and the asset whose panel is refreshed (D). */
    public final MutableLiveData<String> selectedId = new MutableLiveData<>();
    public final MutableLiveData<String> refreshed = new MutableLiveData<>();

    public void I(String id) {
        selectedId.postValue(id);
    }

    public void D(String id) {
        refreshed.postValue(id);
    }
    /** The height measured for the editing panels (0: not measured). */
    public int n0;
    /** The error code of a failed AI run, for the screen to tell. */
    public final MutableLiveData<Integer> L = new MutableLiveData<>();

    /** The value text shown over the preview while a panel's bar moves. */
    public final MutableLiveData<String> valueText = new MutableLiveData<>();

    public void K(String text) {
        valueText.postValue(text);
    }

    /** How often the preview (O) and the timeline (z) were asked to refresh after an AI run. */
    public int previewRefreshes;
    public int timelineRefreshes;

    public void O() {
        previewRefreshes++;
    }

    public void z() {
        timelineRefreshes++;
    }

    /** The time-lapse angle the preview shows. */
    public final MutableLiveData<Integer> G = new MutableLiveData<>();
}
