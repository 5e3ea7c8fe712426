/*
 * On every layout pass, stores the view's height in s. When that height is positive, it runs any
 * task waiting in t and then clears t, so each task runs once.
 */
package section;

import android.view.View;

import com.qmuiteam.qmui.widget.section.QMUIStickySectionLayout;

public final class StickyLayoutChangeListener implements View.OnLayoutChangeListener {
    public final QMUIStickySectionLayout layout;

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        QMUIStickySectionLayout qMUIStickySectionLayout = this.layout;
        qMUIStickySectionLayout.s = bottom - top;
        // A height of zero keeps the task waiting: with top 100 and bottom 100, nothing runs until
        // a later pass gives a larger bottom.
        if (bottom - top > 0) {
            Runnable runnable = qMUIStickySectionLayout.t;
            if (runnable != null) {
                runnable.run();
                qMUIStickySectionLayout.t = null;
            }
        }
    }

    public StickyLayoutChangeListener(QMUIStickySectionLayout qMUIStickySectionLayout) {
        this.layout = qMUIStickySectionLayout;
    }
}
