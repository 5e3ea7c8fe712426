// Stand-in for the video-editing UI kit's sticker list page (com.huawei.hms.videoeditor.ui.mediaeditor.sticker.fragment.StickerItemFragment, not served by any registry): the kit is not rebuilt; only the members the app calls.
// G: the page index, E: its column id, D: the loader; y: the error view, A/B: the list and its footer.
package com.huawei.hms.videoeditor.ui.mediaeditor.sticker.fragment;

import android.view.View;

import androidx.fragment.app.Fragment;

public class StickerItemFragment extends Fragment {
    /** Loads a page of stickers. */
    public interface Loader {
        void f(String column, int page);
    }

    public int G;
    public String E;
    public Loader D;
    public View y;
    public View A;
    public View B;
    /** Whether the page's stickers are free. */
    public boolean J;
}
