/*
 * Callable that queries the remote video-selection delegate for a long value by key, with a fixed
 * timeout of 3000, while holding the lock of the ModelEngine singleton. It marks the engine as
 * initialized before querying. A missing delegate, a delegate of another type, or any exception
 * yields 0 instead of an error.
 */
package app.videoselect;

import android.os.IInterface;
import app.engine.ModelEngine;
import app.engine.VideoSelectionDelegate;
import app.util3.Logger2;
import videoselection.ipc.RemoteVideoSelectionDelegate;

import java.util.concurrent.Callable;

public final class RemoteDetectTask implements Callable {
    public final String key;

    public final long timeoutMs;

    public RemoteDetectTask(String key) {
        this.key = key;
        this.timeoutMs = 3000L;
    }

    @Override
    public Object call() {
        ModelEngine engine = ModelEngine.SingletonHolder.instance;
        String key = this.key;
        long timeout = this.timeoutMs;
        long result = 0L;

        // Holding the engine lock serializes this query with create's delegate setup and with
        // stop.
        synchronized (engine) {
            if (!engine.initialized) {
                // Setting the flag here means a later FaceAnalyzerManager.stop will call destroy.
                engine.initialized = true;
            }

            VideoSelectionDelegate delegateHolder = VideoSelectionDelegate.SingletonHolder.instance;
            IInterface delegate = delegateHolder.getDynamicDelegate();

            if (delegate == null) {
                Logger2.error("detectFromRemote|delegate is null, return!");
            } else {
                try {
                    if (delegate instanceof RemoteVideoSelectionDelegate) {
                        RemoteVideoSelectionDelegate remoteDelegate = (RemoteVideoSelectionDelegate) delegate;
                        result = remoteDelegate.queryLong(timeout, key);
                    }
                } catch (Exception exception) {
                    Logger2.error("detectFromRemote|has exception: " + exception);
                }
            }
        }
        return result;
    }
}
