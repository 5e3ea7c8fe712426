// Stand-in for the video-editing UI kit's sticker animation panel
// (com.huawei.hms.videoeditor.ui.mediaeditor.sticker.stickeranimation.fragment.StickerAnimationPanelFragment, not served by any
// registry): the panel is not rebuilt; only the members the app calls. items: one animation type per tab;
// selectedIndex: the tab chosen before; o: the panel stays open; r: its screen.
package com.huawei.hms.videoeditor.ui.mediaeditor.sticker.stickeranimation.fragment;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.huawei.hms.videoeditor.ui.common.adapter.PanelPagerAdapter;
import com.huawei.hms.videoeditor.ui.common.view.TabStrip;

import java.util.ArrayList;
import java.util.List;

import materials.TypeProvider;

public class StickerAnimationPanelFragment extends Fragment {
    public static int REQUEST_CODE = 1006;
    public Context context;
    public final List<TypeProvider> items = new ArrayList<>();
    public final TabStrip tabLayout = new TabStrip();
    public final PanelPagerAdapter pagerAdapter = new PanelPagerAdapter();
    public int selectedIndex;
    public boolean o;
    public Activity r;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }
}
