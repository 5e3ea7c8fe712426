package toast;

import android.content.Context;
import android.widget.Toast;

/**
 * The kit's toast helper (one class for the helpers the code reaches under several names): a toast
 * is made from a text or a string resource, then shown.
 */
public final class ToastUtils {
    private static Toast toast;

    public static void makeText(Context context, CharSequence text) {
        makeText(context, Toast.LENGTH_SHORT, text);
    }

    public static void makeText(Context context, int resId) {
        makeText(context, Toast.LENGTH_SHORT, context.getText(resId));
    }

    public static void makeText(Context context, int duration, CharSequence text) {
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(context.getApplicationContext(), text, duration);
    }

    public static void show() {
        if (toast != null) {
            toast.show();
        }
    }
}
