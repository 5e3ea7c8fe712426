/*
 * Two unrelated pass-throughs: one sets the persons on a ShortcutInfo builder, the other shifts a
 * RenderNode up or down by the given pixel offset.
 */
package androidx.compose.foundation;

import android.app.Person;
import android.content.pm.ShortcutInfo;
import android.graphics.RenderNode;

public final class l_2 {
    public static void d(ShortcutInfo.Builder builder, Person[] persons) {
        builder.setPersons(persons);
    }

    public static void e(RenderNode renderNode, int offset) {
        renderNode.offsetTopAndBottom(offset);
    }
}
