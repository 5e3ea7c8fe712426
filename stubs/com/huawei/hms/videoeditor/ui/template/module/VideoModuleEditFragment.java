// Stand-in for the video-editing UI kit's template edit screen (com.huawei.hms.videoeditor.ui.template.module.VideoModuleEditFragment,
// not served by any registry): the kit is not rebuilt; only the members the app calls.
// N: playing; K: the play position (ms); I: the editor; D: the position seek bar; S: the position in
// seconds; X: the screen's handler; M(position, play) shows the position and plays from it or pauses.
// F: the segment list, H: the template's segments (b, each starting at i ms, on lane laneIndex); U: a segment was chosen, V and
// S its row, R_2 its start; J() the number of segments.
package com.huawei.hms.videoeditor.ui.template.module;

import android.os.Handler;
import android.os.Looper;
import android.widget.SeekBar;

import androidx.fragment.app.Fragment;

import com.huawei.hms.videoeditor.ui.template.adapter.ModuleEditSelectAdapter;

import java.util.ArrayList;
import java.util.List;

import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;

public class VideoModuleEditFragment extends Fragment {
    public boolean N;
    public long K;
    public HuaweiVideoEditor I;
    public SeekBar D;
    public int S;
    public final Handler X = new Handler(Looper.getMainLooper());

    /** The template's replaceable assets (b) and its layers (n); F lists the layers. */
    public static class TemplateResource {
        public java.util.List<app.template.TemplateAssetItem> b = new java.util.ArrayList<>();
    }

    public static class Layers {
        public java.util.List<info.LayerInfo> n = new java.util.ArrayList<>();
    }

    public TemplateResource H = new TemplateResource();
    public Layers Q = new Layers();
    public com.huawei.hms.videoeditor.ui.template.adapter.ModuleEditSelectAdapter F =
            new com.huawei.hms.videoeditor.ui.template.adapter.ModuleEditSelectAdapter();
    /** Whether a replacement is under way (screen-wide), and whether the preview is to be rebuilt. */
    public static boolean Y;
    public boolean U;
    /** The assets last laid out again (L). */
    public java.util.List<app.template.TemplateAssetItem> laidOut;

    public void L(java.util.List<app.template.TemplateAssetItem> items) {
        laidOut = items;
    }

    public void M(long position, boolean play) {
    }

    public int V;
    public long R_2;

    public int J() {
        return H.b.size();
    }
}
