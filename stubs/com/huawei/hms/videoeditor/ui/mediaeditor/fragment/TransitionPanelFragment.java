// Stand-in for the video-editing UI kit's transition panel (com.huawei.hms.videoeditor.ui.mediaeditor.fragment.TransitionPanelFragment,
// not served by any registry): the panel is not rebuilt; only the members the app calls.
// E: its list; L: the list's materials; H: the chosen row (-1 none), Q: the row chosen before; z, G: the
// duration controls, shown while a transition is chosen; H(item, apply) applies item to the clips' join
// (the SDK's transition work is not rebuilt: it keeps the item applied).
package com.huawei.hms.videoeditor.ui.mediaeditor.fragment;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.huawei.hms.videoeditor.ui.common.adapter.TransitionItemAdapter;

import java.util.ArrayList;

import material.MaterialInfo;

public class TransitionPanelFragment extends Fragment {
    public TransitionItemAdapter E;
    public ArrayList L;
    public int H = -1;
    public int Q = -1;
    public View z;
    public View G;
    public MaterialInfo applied;

    public void H(MaterialInfo item, boolean apply) {
        if (apply) {
            applied = item;
        }
    }
}
