/*
 * Sets a RenderNode's horizontal pivot coordinate through one static pass-through call.
 */
package android.support.v4.media.session;

import android.graphics.RenderNode;

public final class a_2 {
    public static void f(RenderNode node, float pivotX) {
        node.setPivotX(pivotX);
    }
}
