/*
 * Sets an AnimatedImageDrawable's repeat count to 0, so the animation plays once without
 * repeating.
 */
package androidx.compose.foundation;

import android.graphics.drawable.AnimatedImageDrawable;

public final class f {
    public static void d(AnimatedImageDrawable animatedImageDrawable) {
        animatedImageDrawable.setRepeatCount(0);
    }
}
