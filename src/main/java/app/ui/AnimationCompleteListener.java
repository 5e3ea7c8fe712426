/*
 * When an enter animation ends, tells the page that it has finished entering and clears the host's
 * animating flag.
 */
package app.ui;

import android.view.animation.Animation;

public final class AnimationCompleteListener extends PageContainer.SimpleAnimationListener {
    public final PageContainer host;

    public final PageView view;

    public AnimationCompleteListener(PageContainer host, PageView view) {
        this.host = host;
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        view.onEnterAnimationEnd();
        host.animating = false;
    }
}
