// Stand-in for the video-editing UI kit's canvas background panel (com.huawei.hms.videoeditor.ui.mediaeditor.fragment.CanvasBackgroundFragment, not served by any registry): the kit is not rebuilt; only the members the app calls.
// o0: the blur slider, q0: its saved value, n0: the blur switch, D/E/F: the colour, style and image lists;
// J(), I() and K() refresh the panel's parts.
package com.huawei.hms.videoeditor.ui.mediaeditor.fragment;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.SeekBar;

import androidx.fragment.app.Fragment;

public class CanvasBackgroundFragment extends Fragment {
    public boolean u0;
    public SeekBar o0;
    public int q0;
    public View n0;
    public View D;
    public View E;
    public View F;
    /** The image H last handed to the panel for the canvas background. */
    public Bitmap picture;

    public static void H(CanvasBackgroundFragment fragment, Bitmap bitmap) {
        fragment.picture = bitmap;
    }

    public void J() {
        
    }

    public void I() {
        
    }

    public void K() {
        
    }

    /** The panel's context and its rows (selectedIds: the ids being downloaded). */
    public android.content.Context context;
    public final com.huawei.hms.videoeditor.ui.common.adapter.MaterialItemAdapter adapter =
            new com.huawei.hms.videoeditor.ui.common.adapter.MaterialItemAdapter();
}
