package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.ProgressBar;

/**
 * Shows a loading dialog on the main thread and takes it down again, at the latest 10 s after it
 * showed (message 1).
 */
public class DialogController {
    public final Context context;

    public LoadingDialog dialog;

    public final Handler handler;

    public DialogController(Context context) {
        this.context = context;
        this.handler = new Handler(Looper.getMainLooper(), message -> {
            if (message.what == 1) {
                new DismissDialogTask(this).run();
            }
            return true;
        });
    }

    public void show() {
        handler.post(new ShowDialogTask(this));
    }

    public void dismiss() {
        handler.post(new DismissDialogTask(this));
    }

    public class LoadingDialog extends Dialog {
        public LoadingDialog(Context context) {
            super(context);
            setContentView(new ProgressBar(context));
        }
    }
}
