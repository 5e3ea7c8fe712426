package app.editor;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import androidx.annotation.NonNull;

public class FullWidthDialog extends Dialog {

    public FullWidthDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public final void setFullWidth() {
        Window window;
        int widthPixels;

        if ((window = this.getWindow()) == null) {
            return;
        }
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, height fitted to content.
        widthPixels = -1;
        window.setLayout(widthPixels, -2);
    }
}
