// Stand-in for the video-editing UI kit's export setting slider (com.huawei.hms.videoeditor.ui.mediaexport.view.ItemVideoRegulatorView,
// not served by any registry): the kit is not rebuilt; only the members the app calls.
// H: its seek bar; maxProgress: the number of steps it offers (getMaxProgress); n, o, p, q: the labels
// shown for four, three, two or more, and one step.
package com.huawei.hms.videoeditor.ui.mediaexport.view;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.SeekBar;

public class ItemVideoRegulatorView extends FrameLayout {
    public final SeekBar H;
    public int maxProgress;
    public static int O;
    public final android.widget.TextView n;
    public final android.widget.TextView o;
    public final android.widget.TextView p;
    public final android.widget.TextView q;

    public ItemVideoRegulatorView(Context context) {
        super(context);
        H = new SeekBar(context);
        addView(H);
        n = new android.widget.TextView(context);
        o = new android.widget.TextView(context);
        p = new android.widget.TextView(context);
        q = new android.widget.TextView(context);
        addView(n);
        addView(o);
        addView(p);
        addView(q);
    }

    public int getMaxProgress() {
        return maxProgress;
    }
}
