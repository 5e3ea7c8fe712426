// Stand-in for the video-editing UI kit's hair panel (com.huawei.hms.videoeditor.ui.mediaeditor.aihair.fragment.AiHairFragment,
// not served by any registry): the kit is not rebuilt; only the members the app calls.
// G: the materials listed, y: their list; L: the editor; M: the panel's choice, N() clears it.
// H: its list, G: the list's materials, R_2: the chosen one, P: its local path, Q: the strength; O: the
// asset; E: the "none" button; C, z: the hint and the strength row; A: the strength bar;
// H(strength, path, reset) dyes the asset (the AI engine's work is not rebuilt: it keeps what was asked).
package com.huawei.hms.videoeditor.ui.mediaeditor.aihair.fragment;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import java.util.ArrayList;
import java.util.List;
import android.view.View;
import android.widget.SeekBar;
import com.huawei.hms.videoeditor.sdk.asset.HVEAsset;
import com.huawei.hms.videoeditor.ui.mediaeditor.aihair.adapter.AiHairAdapter;
import material.MaterialInfo;

public class AiHairFragment extends Fragment {
    public final List<Object> G = new ArrayList<>();
    public RecyclerView y;
    public HuaweiVideoEditor L;
    public final Choice M = new Choice();

    /** The panel's chosen item. */
    public static class Choice {
        public boolean cleared;

        public void N() {
            cleared = true;
        }

        /** The strength shown over the preview. */
        public String shownText;

        public void K(String text) {
            shownText = text;
        }
    }
    public AiHairAdapter H;
    public MaterialInfo R_2;
    public String P;
    public int Q;
    public HVEAsset O;
    public View E;
    public View C;
    public View z;
    public SeekBar A;
    public String dyedPath;

    /** The panel's page count and its context. */
    public static int T;
    public android.content.Context r;

    public void H(int strength, String path, boolean reset) {
        dyedPath = path;
    }
}
