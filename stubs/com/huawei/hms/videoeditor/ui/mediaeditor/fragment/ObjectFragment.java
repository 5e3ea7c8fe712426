// Stand-in for the video-editing UI kit's object (layer) panel (com.huawei.hms.videoeditor.ui.mediaeditor.fragment.ObjectFragment,
// not served by any registry): the panel is not rebuilt; only the members the app calls.
// A: its list, C: the list's assets, F: the asset being moved, E: the hint; H(asset, lane) moves the asset to
// that lane (the SDK's lane work is not rebuilt: it keeps the lane asked for and takes it).
package com.huawei.hms.videoeditor.ui.mediaeditor.fragment;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.huawei.hms.videoeditor.sdk.asset.HVEAsset;
import com.huawei.hms.videoeditor.ui.common.adapter.ObjectAdapter;

import java.util.ArrayList;
import java.util.List;

public class ObjectFragment extends Fragment {
    public ObjectAdapter A;
    public List C = new ArrayList();
    public HVEAsset F;
    public View E;
    public int movedToLane = -1;

    public boolean H(HVEAsset asset, int lane) {
        movedToLane = lane;
        return true;
    }
}
