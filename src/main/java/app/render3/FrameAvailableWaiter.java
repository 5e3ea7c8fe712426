package app.render3;

import android.graphics.SurfaceTexture;
import android.view.Surface;

/*
   Wakes threads waiting on the lock when the surface texture receives a new frame.
*/
public final class FrameAvailableWaiter implements SurfaceTexture.OnFrameAvailableListener {
    public  int updateCount = 0;
    public boolean frameAvailable;
    public final Object lock = new Object();
    public Surface surface;
    public  SurfaceTexture surfaceTexture;

    @Override
    public final void onFrameAvailable(final SurfaceTexture tex)  {
        // Setting the flag under the lock means a waiter cannot miss the wakeup. It is never
        // cleared here, so the waiter must reset it.
        synchronized (this.lock) {
            this.frameAvailable = true;
            this.lock.notifyAll();
        }
    }
}
