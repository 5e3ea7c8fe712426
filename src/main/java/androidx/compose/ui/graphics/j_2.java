/*
 * Static setters on a RenderNode: the vertical pivot used for scaling and rotation, and the
 * ambient shadow color as an ARGB int.
 */
package androidx.compose.ui.graphics;

import android.graphics.RenderNode;

public final class j_2 {

    public static void d(RenderNode renderNode, float pivotY) {
        renderNode.setPivotY(pivotY);
    }

    public static void e(RenderNode renderNode, int color) {
        renderNode.setAmbientShadowColor(color);
    }
}
