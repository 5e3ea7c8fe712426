/*
 * Sets a RenderNode's horizontal translation, passing the value unchanged to the platform.
 */
package androidx.compose.ui.graphics;

import android.graphics.RenderNode;

public final class i_2 {

    public static void d(RenderNode renderNode, float translationX) {
        renderNode.setTranslationX(translationX);
    }
}
