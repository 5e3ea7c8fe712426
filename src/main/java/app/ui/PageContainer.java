package app.ui;

import android.app.Activity;
import android.view.animation.Animation;

/**
 * Holds the pages of a screen; pages animate in and out, and the listener hears when one is removed.
 */
public class PageContainer extends VersionedFrameLayout {
    public interface PageListener {
        void onPageRemoved(String tag);
    }

    /**
     * An animation listener that needs to override only what it handles.
     */
    public abstract static class SimpleAnimationListener implements Animation.AnimationListener {
        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    }

    public boolean animating;

    public PageListener pageListener;

    public PageContainer(Activity activity, String version) {
        super(activity, version);
    }
}
