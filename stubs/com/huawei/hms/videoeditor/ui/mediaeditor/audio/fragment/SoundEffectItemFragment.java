// Stand-in for the video-editing UI kit's sound-effect list page (com.huawei.hms.videoeditor.ui.mediaeditor.audio.fragment.SoundEffectItemFragment,
// not served by any registry): the kit is not rebuilt; only the members the app calls.
// G: the page loaded (0 the first); w: the error view, x: the loading view (a() hides it); I: the effects
// listed, H: their adapter; D: the player of the effect tried (J its row), H(row, playing) shows its state.
// F: whether the page shows favourites.
package com.huawei.hms.videoeditor.ui.mediaeditor.audio.fragment;

import android.media.MediaPlayer;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import java.util.ArrayList;
import java.util.List;

public class SoundEffectItemFragment extends Fragment {
    public int G;
    public View w;
    public final Loading x = new Loading();
    public final List<Object> I = new ArrayList<>();
    public RecyclerView.Adapter<?> H;
    public MediaPlayer D;
    public int J = -1;
    /** The row shown playing (-1 none). */
    public int playingRow = -1;

    public void H(int row, boolean playing) {
        playingRow = playing ? row : -1;
    }

    /** The page's loading view. */
    public static class Loading {
        public boolean shown = true;

        public void a() {
            shown = false;
        }
    }
    public Boolean F;
}
