package effects;

import android.os.Handler;

/** An effect that frees its GL resources on the render thread whose handler it is given. */
public interface HandlerReleasable {
    void releaseOn(Handler handler);
}
