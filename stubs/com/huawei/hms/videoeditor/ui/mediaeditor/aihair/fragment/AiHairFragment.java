// Stand-in for the video-editing UI kit's hair panel (com.huawei.hms.videoeditor.ui.mediaeditor.aihair.fragment.AiHairFragment,
// not served by any registry): the kit is not rebuilt; only the members the app calls.
// G: the materials listed, y: their list; L: the editor; M: the panel's choice, N() clears it.
package com.huawei.hms.videoeditor.ui.mediaeditor.aihair.fragment;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;

import java.util.ArrayList;
import java.util.List;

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
    }
}
