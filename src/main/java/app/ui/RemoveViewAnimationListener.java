/*
 * When an exit animation ends, removes the page view from the host, tells the page listener which
 * tag was removed, then clears the animating flag.
 */
package app.ui;

import android.view.animation.Animation;

public final class RemoveViewAnimationListener extends PageContainer.SimpleAnimationListener {
    public final PageContainer host;

    public final PageView view;

    public final String tag;

    public RemoveViewAnimationListener(PageContainer host, PageView view, String tag) {
        this.host = host;
        this.view = view;
        this.tag = tag;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        host.removeView(view);
        host.pageListener.onPageRemoved(tag);
        host.animating = false;
    }
}
