/*
 * Sets a RenderNode's vertical scale factor, passing the value straight to the platform.
 */
package androidx.compose.ui.graphics;

import android.graphics.RenderNode;

public final class m_2 {

    public static void c(RenderNode renderNode, float scaleY) {
        renderNode.setScaleY(scaleY);
    }
}
