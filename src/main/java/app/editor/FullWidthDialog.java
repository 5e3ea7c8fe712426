/*
 * A themed Dialog whose setFullWidth stretches its window to the parent's width while the height
 * follows the content.
 */
package app.editor;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;

public class FullWidthDialog extends Dialog {

    public FullWidthDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public final void setFullWidth() {
        Window window;

        // With no window there is nothing to size, so the call does nothing.
        if ((window = this.getWindow()) == null) {
            return;
        }
        // Full width, height fitted to content.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
