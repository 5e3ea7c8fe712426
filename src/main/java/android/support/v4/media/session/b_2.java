/*
 * Static pass-throughs to platform calls that read a MediaFormat's maximum input size and set a
 * RenderNode's outline.
 */
package android.support.v4.media.session;

import android.graphics.Outline;
import android.graphics.RenderNode;
import android.media.MediaFormat;

public final class b_2 {
    public static int b(MediaFormat format) {
        // Returns -1 when the format has no max-input-size key.
        return format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE, -1);
    }

    public static void g(RenderNode renderNode, Outline outline) {
        renderNode.setOutline(outline);
    }
}
