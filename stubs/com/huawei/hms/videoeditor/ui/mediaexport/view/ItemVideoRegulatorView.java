// Stand-in for the video-editing UI kit's export setting slider (com.huawei.hms.videoeditor.ui.mediaexport.view.ItemVideoRegulatorView,
// not served by any registry): the kit is not rebuilt; only the members the app calls.
// H: its seek bar; maxProgress: the number of steps it offers.
package com.huawei.hms.videoeditor.ui.mediaexport.view;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.SeekBar;

public class ItemVideoRegulatorView extends FrameLayout {
    public final SeekBar H;
    public int maxProgress;

    public ItemVideoRegulatorView(Context context) {
        super(context);
        H = new SeekBar(context);
        addView(H);
    }
}
