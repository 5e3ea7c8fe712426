package toolkit;

import android.widget.Toast;

/**
 * A toast to show on the thread that runs the task.
 */
public final class ToastTask {
    public final Toast toast;

    public ToastTask(Toast toast) {
        this.toast = toast;
    }
}
