/*
 * Turns off force-dark for a view, so the system does not auto-darken it.
 */
package androidx.compose.ui.graphics;

import android.view.View;

public final class b_2 {

    public static void g(View view) {
        view.setForceDarkAllowed(false);
    }
}
