// Stand-in for the video-editing UI kit's animation panel
// (com.huawei.hms.videoeditor.ui.mediaeditor.animation.videoanimation.fragment.AnimationPanelFragment, not served
// by any registry): the panel is not rebuilt; only the members the app calls. items: its rows; viewModel.selectedItem:
// the animation chosen. I: the list's adapter, J: the panel's
// model, y: the animations loaded, z: the asset, P: the kind shown ("enter_animation", "leave_animation",
// "cycle_animation"), O: the page loaded, D: the loading indicator (a() hides it), H(asset): the panel shows the
// asset's animations again (kept in shownAsset).
package com.huawei.hms.videoeditor.ui.mediaeditor.animation.videoanimation.fragment;

import android.content.Context;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import com.huawei.hms.videoeditor.ui.common.adapter.MaterialItemAdapter;
import java.util.ArrayList;
import material.MaterialInfo;
import com.huawei.hms.videoeditor.sdk.asset.HVEAsset;
import com.huawei.hms.videoeditor.ui.mediaeditor.animation.videoanimation.adapter.AnimationItemAdapter;

public class AnimationPanelFragment extends Fragment {
    public static class AnimationViewModel extends ViewModel {
        public final MutableLiveData<MaterialInfo> selectedItem = new MutableLiveData<>();
    }

    public static int REQUEST_CODE = 1002;
    public Context context;
    public final ArrayList<MaterialInfo> items = new ArrayList<>();
    public final MaterialItemAdapter adapter = new MaterialItemAdapter();
    public final AnimationViewModel viewModel = new AnimationViewModel();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }
    /** The panel's loading indicator. */
    public static class Loading {
        public boolean shown = true;

        public void a() {
            shown = false;
        }
    }

    public AnimationItemAdapter I = new AnimationItemAdapter();
    public com.huawei.hms.videoeditor.ui.mediaeditor.animation.videoanimation.viewmodel.AnimationViewModel J =
            new com.huawei.hms.videoeditor.ui.mediaeditor.animation.videoanimation.viewmodel.AnimationViewModel();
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
