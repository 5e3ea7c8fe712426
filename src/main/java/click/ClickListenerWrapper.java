package click;

import android.os.SystemClock;
import android.view.View;

/**
 * Hands a click on to the wrapped listener, dropping a second click that comes within 500 ms of the
 * last one passed on, so a double tap does not run an action twice.
 */
public final class ClickListenerWrapper implements View.OnClickListener {
    public final View.OnClickListener listener;
    private long lastClick = -500L;

    public ClickListenerWrapper(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClick < 500L) {
            return;
        }
        lastClick = now;
        listener.onClick(view);
    }
}
