// Stand-in for the video-editing UI kit's template edit screen (com.huawei.hms.videoeditor.ui.template.module.VideoModuleEditFragment,
// not served by any registry): the kit is not rebuilt; only the members the app calls.
// N: playing; K: the play position (ms); I: the editor; D: the position seek bar; S: the position in
// seconds; X: the screen's handler; M(position, play) shows the position and plays from it or pauses.
// F: the segment list, H: the template's segments (b, each starting at i ms); U: a segment was chosen, V and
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

    public void M(long position, boolean play) {
    }

    public static class Segments {
        public static class Segment {
            public long i;
        }

        public final List<Segment> b = new ArrayList<>();
    }

    public ModuleEditSelectAdapter F;
    public final Segments H = new Segments();
    public boolean U;
    public int V;
    public long R_2;

    public int J() {
        return H.b.size();
    }
}
