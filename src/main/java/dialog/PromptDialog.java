package dialog;

import android.app.Dialog;
import android.content.Context;

/**
 * A prompt shown over the editor; the task that ends it dismisses it while it shows.
 */
public class PromptDialog extends Dialog {

    public PromptDialog(Context context) {
        super(context);
    }
}
