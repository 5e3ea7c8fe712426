// Stand-in for the video-editor UI kit's material-edit fragment
// (com.huawei.hms.videoeditor.ui.mediaeditor.materialedit.MaterialEditFragment, not served by any
// registry): the layout holding its materials' clip views (w), and its listener g, which hands the
// fragment on (this$0).
package com.huawei.hms.videoeditor.ui.mediaeditor.materialedit;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class MaterialEditFragment extends Fragment {
    /** The layout the clip views stand in. */
    public ViewGroup w;

    public static class g {
        public final MaterialEditFragment this$0;

        public g(MaterialEditFragment fragment) {
            this.this$0 = fragment;
        }
    }
}
