/*
 * Two unrelated pass-throughs: one marks a ShortcutInfo builder long-lived or not, the other sets
 * a RenderNode's spot shadow color.
 */
package androidx.compose.foundation;

import android.content.pm.ShortcutInfo;
import android.graphics.RenderNode;

public final class k_2 {
    public static void e(ShortcutInfo.Builder builder, boolean longLived) {
        builder.setLongLived(longLived);
    }

    public static void f(RenderNode renderNode, int color) {
        renderNode.setSpotShadowColor(color);
    }
}
