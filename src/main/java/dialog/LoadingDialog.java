/*
 * Builds a loading dialog in code: a spinner, a message line and a percent line stacked
 * vertically. Each constructor ends in the String one, which builds the views. The listener
 * constructor adds a cancel listener on top, and cancelCallback is a second hook run from
 * cancel().
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The kit's loading dialog (one class for the dialogs the code reaches under several names): a
 * spinner with an optional message and a progress line; cancelling it tells the listener.
 */
public class LoadingDialog extends Dialog {

    public interface OnCancelListener {
        void onCancel();
    }

    public final TextView messageView;
    public final TextView progressView;
    public Runnable cancelCallback;

    public LoadingDialog(Context context) {
        this(context, (String) null);
    }

    public LoadingDialog(Context context, OnCancelListener onCancelListener) {
        this(context, (String) null);
        // The listener is attached as the dialog's cancel listener, so it fires on cancel, such as
        // back press, but not on a plain dismiss().
        setOnCancelListener(dialog -> onCancelListener.onCancel());
    }

    public LoadingDialog(Context context, String message) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        // The padding is 24 dp converted to pixels; on a density-3.0 screen it is 72 px.
        int padding = (int) (24 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new ProgressBar(context));
        messageView = new TextView(context);
        messageView.setGravity(Gravity.CENTER);
        if (message != null) {
            messageView.setText(message);
        }
        layout.addView(messageView);
        progressView = new TextView(context);
        progressView.setGravity(Gravity.CENTER);
        layout.addView(progressView);
        setContentView(layout);
        // A tap outside doesn't cancel the dialog. Back still can, since only touch-outside is
        // turned off.
        setCanceledOnTouchOutside(false);
    }

    public void setProgress(int progress) {
        // Shows the value with a percent sign, e.g. 45 becomes "45%"; no range check is made.
        progressView.setText(progress + "%");
    }

    @Override
    public void cancel() {
        super.cancel();
        // Only cancel() reaches this callback; dismissing the dialog directly skips it.
        if (cancelCallback != null) {
            cancelCallback.run();
        }
    }
}
