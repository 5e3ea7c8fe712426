/*
 * Turns off a RenderNode's forced compositing layer, passing no paint for it.
 */
package androidx.compose.ui.graphics;

import android.graphics.RenderNode;

public final class e {

    public static void g(RenderNode renderNode) {
        renderNode.setUseCompositingLayer(false, null);
    }
}
