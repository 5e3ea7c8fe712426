/*
 * Reads a MediaFormat's height, -1 when absent, and forces a RenderNode onto a compositing layer
 * with no paint; class e's g turns that layer off.
 */
package androidx.compose.ui.graphics;

import android.graphics.RenderNode;
import android.media.MediaFormat;

public final class l_2 {

    public static int c(MediaFormat mediaFormat) {
        return mediaFormat.getInteger(MediaFormat.KEY_HEIGHT, -1);
    }

    public static void h(RenderNode renderNode) {
        renderNode.setUseCompositingLayer(true, null);
    }
}
