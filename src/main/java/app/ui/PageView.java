package app.ui;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * A page of a PageContainer, told when its enter animation has ended.
 */
public abstract class PageView extends FrameLayout {
    public PageView(Context context) {
        super(context);
    }

    public abstract void onEnterAnimationEnd();
}
