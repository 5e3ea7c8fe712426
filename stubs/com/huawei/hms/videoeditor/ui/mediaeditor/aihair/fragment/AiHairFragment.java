// Stand-in for the video-editing UI kit's hair colour panel (com.huawei.hms.videoeditor.ui.mediaeditor.aihair.fragment.AiHairFragment,
// not served by any registry): the panel is not rebuilt; only the members the app calls.
// H: its list, G: the list's materials, R_2: the chosen one, P: its local path, Q: the strength; O: the
// asset; E: the "none" button; C, z: the hint and the strength row; A: the strength bar;
// H(strength, path, reset) dyes the asset (the AI engine's work is not rebuilt: it keeps what was asked).
package com.huawei.hms.videoeditor.ui.mediaeditor.aihair.fragment;

import android.view.View;
import android.widget.SeekBar;

import androidx.fragment.app.Fragment;

import com.huawei.hms.videoeditor.sdk.asset.HVEAsset;
import com.huawei.hms.videoeditor.ui.mediaeditor.aihair.adapter.AiHairAdapter;

import java.util.ArrayList;
import java.util.List;

import material.MaterialInfo;

public class AiHairFragment extends Fragment {
    public AiHairAdapter H;
    public List G = new ArrayList();
    public MaterialInfo R_2;
    public String P;
    public int Q;
    public HVEAsset O;
    public View E;
    public View C;
    public View z;
    public SeekBar A;
    public String dyedPath;

    public void H(int strength, String path, boolean reset) {
        dyedPath = path;
    }
}
