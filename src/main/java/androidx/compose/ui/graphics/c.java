/*
 * Static wrappers: one reads an integer MediaFormat entry, giving 0 when the key is absent; the
 * other sets a RenderNode's outline clipping.
 */
package androidx.compose.ui.graphics;

import android.graphics.RenderNode;
import android.media.MediaFormat;

public final class c {

    public static int b(MediaFormat mediaFormat, String key) {
        return mediaFormat.getInteger(key, 0);
    }

    public static void g(RenderNode renderNode, boolean clipToOutline) {
        renderNode.setClipToOutline(clipToOutline);
    }
}
