// Stand-in for the video-editing UI kit's speed panel (com.huawei.hms.videoeditor.ui.mediaeditor.fragment.GeneralSpeedFragment, not served by any registry): the kit is not rebuilt; only the members the app calls.
// r: the activity it is shown in.
package com.huawei.hms.videoeditor.ui.mediaeditor.fragment;

import android.app.Activity;

import androidx.fragment.app.Fragment;

public class GeneralSpeedFragment extends Fragment {
    public static int U;
    public Activity r;
    /** The curve speeds listed, and their list. */
    public final java.util.List<Object> J = new java.util.ArrayList<>();
    public androidx.recyclerview.widget.RecyclerView G;
}
