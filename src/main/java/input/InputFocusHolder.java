package input;

import android.app.Activity;
import android.view.View;

/**
 * An input view on a screen that is to take the focus and the keyboard.
 */
public class InputFocusHolder {
    public final Activity activity;
    public final View inputView;

    public InputFocusHolder(Activity activity, View inputView) {
        this.activity = activity;
        this.inputView = inputView;
    }
}
