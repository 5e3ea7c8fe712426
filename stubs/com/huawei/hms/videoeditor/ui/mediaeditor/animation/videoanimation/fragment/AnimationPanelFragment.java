// Stand-in for the video-editing UI kit's animation panel
// (com.huawei.hms.videoeditor.ui.mediaeditor.animation.videoanimation.fragment.AnimationPanelFragment, not served by
// any registry): the kit is not rebuilt; only the members the app calls. I: the list's adapter, J: the panel's
// model, y: the animations loaded, z: the asset, P: the kind shown ("enter_animation", "leave_animation",
// "cycle_animation"), O: the page loaded, D: the loading indicator (a() hides it), H(asset): the panel shows the
// asset's animations again (kept in shownAsset).
package com.huawei.hms.videoeditor.ui.mediaeditor.animation.videoanimation.fragment;

import androidx.fragment.app.Fragment;

import com.huawei.hms.videoeditor.sdk.asset.HVEAsset;
import com.huawei.hms.videoeditor.ui.mediaeditor.animation.videoanimation.adapter.AnimationItemAdapter;
import com.huawei.hms.videoeditor.ui.mediaeditor.animation.videoanimation.viewmodel.AnimationViewModel;

import java.util.ArrayList;

public class AnimationPanelFragment extends Fragment {
    /** The panel's loading indicator. */
    public static class Loading {
        public boolean shown = true;

        public void a() {
            shown = false;
        }
    }

    public AnimationItemAdapter I = new AnimationItemAdapter();
    public AnimationViewModel J = new AnimationViewModel();
    public final ArrayList y = new ArrayList();
    public HVEAsset z;
    public String P;
    public int O;
    public final Loading D = new Loading();
    public HVEAsset shownAsset;

    public void H(HVEAsset asset) {
        shownAsset = asset;
    }
}
