/*
 * Adapts dialog, seek bar, menu and player-event callbacks onto the screen object it was built
 * with, and changes that object's fields directly. In onCancel, kind 1 cancels a time-lapse job on
 * a HomeActivity. Every other kind stops the selected asset's body segmentation on a
 * VideoClipsActivity. Both branches then show a toast and drop their dialog. The menu callback b
 * passes a tap through two time-based filters, one on the layout and one on the MenuFragment,
 * before acting.
 */
package player;

import android.app.Activity;
import android.app.Dialog;

import com.huawei.hms.videoeditor.HomeActivity;
import com.huawei.hms.videoeditor.sdk.asset.HVEAsset;
import com.huawei.hms.videoeditor.ui.mediaeditor.VideoClipsActivity;
import com.huawei.hms.videoeditor.ui.mediaeditor.aihair.fragment.AiHairFragment;
import com.huawei.hms.videoeditor.ui.mediaeditor.menu.EditMenuContentLayout;
import com.huawei.hms.videoeditor.ui.mediaeditor.menu.MenuAdapter;
import com.huawei.hms.videoeditor.ui.mediaeditor.menu.MenuFragment;
import com.huawei.hms.videoeditor.ui.mediaeditor.menu.j_2;
import com.huawei.hms.videoeditor.ui.mediaeditor.menu.l_2;
import com.huawei.hms.videoeditor.ui.mediaeditor.preview.view.MySeekBar;
import com.huawei.hms.videoeditor.ui.mediapick.adapter.PicturePickAdapter;
import com.huawei.hms.videoeditorkit.sdkdemo.R;

import dialog.LoadingDialog;
import app.render3.AssetHolder;
import ai.imageedit.BodySegDecoder;
import app.util3.Logger2;
import resources.ResourceItem;
import toast.ToastUtils;

/**
 * One instance serves several callback interfaces. Each callback casts target to its own expected
 * type, so an instance must only be registered for callbacks that match the object it was built with.
 */
public final class ActionListener implements PlayerEvents.Invocation, LoadingDialog.OnCancelListener, MySeekBar.a_2,
    MenuAdapter.a_2, PicturePickAdapter.b_2 {

    /**
     * Read only by onCancel, where 1 picks the HomeActivity branch and any other value picks the
     * VideoClipsActivity branch.
     */
    public final int kind;

    public final Object target;

    public ActionListener(Object object,int kind) {
        this.kind = kind;
        this.target = object;
    }

    @Override
    public void a(int s) {
        // target must be an AiHairFragment here. Any other target throws ClassCastException.
        AiHairFragment fragment = (AiHairFragment) target;
        // Q is assigned before H runs, so H receives the new value together with the fragment's
        // current P.
        fragment.Q = s;
        fragment.M.K("" + s);
        String p = fragment.P;
        fragment.H(fragment.Q, p, true);
    }

    @Override
    public void onCancel() {
        switch (kind) {
            case 1:
                HomeActivity activity = (HomeActivity) target;
                // static read keeps HomeActivity's class initialization
                int ignored = HomeActivity.E;
                // When the activity reports it is not valid, the method returns early: no toast is
                // shown, and s is neither dismissed nor cleared.
                if (!activity.isActivityValid()) {
                    Logger2.warn("Activity is valid!");
                    return;
                }
                ToastUtils.makeText(activity, activity.getString(R.string.time_lapse_cancel));
                ToastUtils.show();
                new Thread(new androidx.activity.c(activity, 3)).start();
                // s is dismissed first and only then set to null, so nothing later reuses the
                // closed dialog.
                activity.s.dismiss();
                activity.s = null;
                break;
            default:
                // Every kind other than 1 treats target as a VideoClipsActivity.
                VideoClipsActivity activity1 = (VideoClipsActivity) target;
                HVEAsset selectedAsset = activity1.A.selectedAsset;
                if (selectedAsset == null) {
                    Logger2.warn("selectedAsset is null");
                } else {
                    // The selected asset is cast to asset.d, so a selected asset of another type
                    // throws ClassCastException.
                    com.huawei.hms.videoeditor.sdk.asset.d asset = (com.huawei.hms.videoeditor.sdk.asset.d) selectedAsset;
                    Logger2.info("enter interruptBodySegEffect");
                    AssetHolder effect = asset.l0;
                    if (effect != null) {
                        BodySegDecoder task = effect.engine;
                        if (task != null) {
                            // running is lowered before stop() is called, and engine is cleared
                            // afterwards so the asset no longer holds the stopped decoder.
                            task.running = false;
                            task.stop();
                            effect.engine = null;
                        }
                    }
                }
                ToastUtils.makeText(activity1, 0, activity1.getString(R.string.segmentation_cancel));
                ToastUtils.show();
                Dialog dialog = activity1.Y;
                // Y is dismissed only when it exists and is showing, but it is cleared in every
                // case.
                if (dialog != null && dialog.isShowing()) {
                    activity1.Y.dismiss();
                }
                activity1.Y = null;
                break;
        }
    }

    @Override
    public void b(int pos) {
                EditMenuContentLayout layout = ((EditMenuContentLayout) target);
                // Returns when the layout has no menu items or pos is past the end of the list.
                if (layout.menuItems == null || pos >= layout.menuItems.size()) {
                    return;
                }
                long currentTimeMillis = System.currentTimeMillis();
                // Taps less than 500 ms after the last accepted one are ignored: with D = 1000, a
                // tap at 1400 is dropped and a tap at 1500 passes.
                if (currentTimeMillis - layout.D < 500) {
                    return;
                }
                ResourceItem resourceItem = (ResourceItem) layout.menuItems.get(pos);
                EditMenuContentLayout.a_2 listener = layout.A;
                if (listener == null) {
                    return;
                }
                // D is updated only once a listener is known, so taps that arrive with no listener
                // do not restart the 500 ms window.
                layout.D = currentTimeMillis;
                MenuFragment menuFragment = ((l_2) listener).a;
                Activity activity = menuFragment.o;
                if (null == activity || activity.isFinishing() || menuFragment.o.isDestroyed()) {
                    return;
                }
                menuFragment.o.I();
                // A second 150 ms filter, kept in the fragment's G, applies after I() has already
                // run on the activity.
                if (System.currentTimeMillis() - menuFragment.G < 150) {
                    return;
                }
                menuFragment.G = System.currentTimeMillis();
                if (menuFragment.z != null) {
                    j_2.b_2.a.d(0);
                }
    }

    /**
     * target must be a PlaybackUpdate. Only its playback parameters are forwarded.
     */
    @Override
    public void applyState(PlayerHolder.Listener listener) {
        listener.onParametersChanged(((PlayerImpl.PlaybackUpdate) target).playbackInfo.parameters);
    }

}
