// Stand-in for the video-editing UI kit's mask panel (com.huawei.hms.videoeditor.ui.mediaeditor.fragment.MaskEffectFragment,
// not served by any registry): the panel is not rebuilt; only the members the app calls.
// x: its list, J: the list's materials, P: the chosen one, N: its content path, K: the "none" button,
// y: its view model (q the chosen mask; i(effect) puts it on the asset, null takes it off);
// H(item) applies the chosen mask (the SDK's mask work is not rebuilt: the view model keeps it).
package com.huawei.hms.videoeditor.ui.mediaeditor.fragment;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;

import com.huawei.hms.videoeditor.ui.common.adapter.MaskEffectAdapter;

import java.util.ArrayList;
import java.util.List;

import material.MaterialInfo;

public class MaskEffectFragment extends Fragment {
    public static class Model {
        public final MutableLiveData<Object> q = new MutableLiveData<>();
        public Object applied;

        public void i(Object effect) {
            applied = effect;
        }
    }

    public MaskEffectAdapter x;
    public List J = new ArrayList();
    public MaterialInfo P;
    public String N;
    public View K;
    public final Model y = new Model();

    public void H(MaterialInfo item) {
        y.i(item.contentPath);
    }
}
