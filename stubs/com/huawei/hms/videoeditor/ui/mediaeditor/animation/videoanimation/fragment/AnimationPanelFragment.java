// Stand-in for the video-editing UI kit's animation panel
// (com.huawei.hms.videoeditor.ui.mediaeditor.animation.videoanimation.fragment.AnimationPanelFragment, not served
// by any registry): the panel is not rebuilt; only the members the app calls. items: its rows; viewModel.selectedItem:
// the animation chosen.
package com.huawei.hms.videoeditor.ui.mediaeditor.animation.videoanimation.fragment;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.huawei.hms.videoeditor.ui.common.adapter.MaterialItemAdapter;

import java.util.ArrayList;

import material.MaterialInfo;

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
}
