// Stand-in for the video-editing UI kit's text animation panel
// (com.huawei.hms.videoeditor.ui.mediaeditor.texts.fragment.EditTextAnimateFragment, not served by any
// registry): the panel is not rebuilt; only the members the app calls. items: one animation type per tab;
// selectedIndex: the tab chosen before.
package com.huawei.hms.videoeditor.ui.mediaeditor.texts.fragment;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.huawei.hms.videoeditor.ui.common.adapter.PanelPagerAdapter;
import com.huawei.hms.videoeditor.ui.common.view.TabStrip;

import java.util.ArrayList;
import java.util.List;

import materials.TypeProvider;

public class EditTextAnimateFragment extends Fragment {
    public static int REQUEST_CODE = 1007;
    public Context context;
    public final List<TypeProvider> items = new ArrayList<>();
    public final TabStrip tabLayout = new TabStrip();
    public final PanelPagerAdapter pagerAdapter = new PanelPagerAdapter();
    public int selectedIndex;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }
}
