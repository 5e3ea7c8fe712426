// Stand-in for the video-editing UI kit's speed panel (com.huawei.hms.videoeditor.ui.mediaeditor.fragment.GeneralSpeedFragment, not served by any registry): the kit is not rebuilt; only the members the app calls.
// r: the activity it is shown in.
package com.huawei.hms.videoeditor.ui.mediaeditor.fragment;

import android.app.Activity;

import androidx.fragment.app.Fragment;

public class GeneralSpeedFragment extends Fragment {
    public static int U;
    public Activity r;

    /** The editor, and the asset whose speed the panel sets. */
    public com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor A;
    public com.huawei.hms.videoeditor.sdk.asset.HVEAsset H;

    public static int REQUEST_CODE = 1010;
    /** The curve-speed types, the curves shown besides them, and the entry chosen by default. */
    public final java.util.List<materials.TypeProvider> items = new java.util.ArrayList<>();
    public final java.util.List<Object> extraItems = new java.util.ArrayList<>();
    public int defaultIndex;

    /** The speed chosen: a curve (null: none) and the entry. */
    public static class SpeedViewModel extends androidx.lifecycle.ViewModel {
        public Object curve;
        public int index = -1;

        public void updateSpeed(Object curve, int index) {
            this.curve = curve;
            this.index = index;
        }
    }

    public final SpeedViewModel viewModel = new SpeedViewModel();
    /** The curve speeds listed, and their list. */
    public final java.util.List<Object> J = new java.util.ArrayList<>();
    public androidx.recyclerview.widget.RecyclerView G;
}
