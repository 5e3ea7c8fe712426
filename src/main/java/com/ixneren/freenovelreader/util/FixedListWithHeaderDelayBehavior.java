/*
 * Extends the AppBarLayout behaviour so that a fling (a non-touch nested scroll) stops once the
 * app bar is fully expanded or fully collapsed in the direction of travel. Both the pre-scroll and
 * scroll callbacks let the superclass move the bar first, then check the resulting offset.
 */
package com.ixneren.freenovelreader.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Stops the non-touch (fling) nested scroll once the app bar has reached its top or bottom edge.
 */

public class FixedListWithHeaderDelayBehavior extends AppBarLayout.Behavior {

    public FixedListWithHeaderDelayBehavior() {
    }

    /**
     * This two-argument constructor is used when the behaviour is named in a layout's
     * layout_behavior attribute.
     */
    public FixedListWithHeaderDelayBehavior(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public final void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout abl, View target, int dx, int dy, int[] consumed, int type) {
        super.onNestedPreScroll(coordinatorLayout, abl, target, dx, dy, consumed, type);
        if (type == ViewCompat.TYPE_NON_TOUCH) {
            final int topOffset = this.getTopAndBottomOffset();

            // Offset 0 means fully expanded and -totalScrollRange means fully collapsed. With a
            // range of 300, a fling with dy > 0 at offset -300, or with dy < 0 at offset 0, has
            // nowhere to go, so it is stopped.
            if ((dy < 0 && topOffset == 0) || (dy > 0 && topOffset == -abl.getTotalScrollRange())) {
                ViewCompat.stopNestedScroll(target, ViewCompat.TYPE_NON_TOUCH);
            }
        }
    }

    @Override
    public final void onNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout abl, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        super.onNestedScroll(coordinatorLayout, abl, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
        if (type == ViewCompat.TYPE_NON_TOUCH) {
            final int topOffset = this.getTopAndBottomOffset();

            // The same check, using the delta the child actually consumed.
            if ((dyConsumed < 0 && topOffset == 0) || (dyConsumed > 0 && topOffset == -abl.getTotalScrollRange())) {
                ViewCompat.stopNestedScroll(target, ViewCompat.TYPE_NON_TOUCH);
            }
        }
    }
}
