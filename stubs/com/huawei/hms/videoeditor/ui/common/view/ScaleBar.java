// Stand-in for the video-editing UI kit's scale bar (com.huawei.hms.videoeditor.ui.common.view.ScaleBar, not
// served by any registry): a bar of whole-number positions; the kit's scale drawing is not rebuilt, so a
// position's value and label are the position itself.
package com.huawei.hms.videoeditor.ui.common.view;

public class ScaleBar {
    /** Told the position the bar moved to. */
    public interface a_2 {
        void a(int position);
    }

    /** Told when the bar is pressed (true) or let go (false). */
    public interface b_2 {
        void b(boolean pressed);
    }

    public int position;

    /** The value at a position. */
    public static int c(int position) {
        return position;
    }

    /** Moves the bar to a position and gives its label. */
    public String b(int position) {
        this.position = position;
        return String.valueOf(position);
    }
}
