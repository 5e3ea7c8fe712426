package nornemex;

import android.content.Context;
import android.os.IInterface;

import app.util3.Logger2;
import fenrenex.NamedBundle;
import fenrenex.RemoteDelegate;
import wrapper.AppContextWrapper;

/**
 * The face-privacy engine in the dynamic module, one per process: initialize hands it the app's
 * bundle and the model, stop releases it. The analyzer sets initialized once an initialize
 * succeeds.
 */
public final class FenreNexEngine {
    public static final class Holder {
        public static final FenreNexEngine INSTANCE = new FenreNexEngine();
    }

    public boolean initialized;

    /**
     * 0 when the engine took the model, -1 without a delegate, on a failure or an exception.
     */
    public final synchronized int initialize(NamedBundle namedBundle) {
        Logger2.info("initialize|[1.3.0.300]");
        FenreNexCreator creator = FenreNexCreator.Holder.INSTANCE;
        IInterface delegate = creator.getDynamicDelegate();
        if (delegate == null) {
            Logger2.error("initialize|delegate is null!");
            return -1;
        }
        try {
            Context moduleContext = creator.getModuleContext();
            // The engine gets the loaded module's context, not the caller's.
            int result = delegate instanceof RemoteDelegate
                    ? ((RemoteDelegate) delegate).init(new AppContextWrapper<>(moduleContext), namedBundle) : -1;
            if (result != 0) {
                Logger2.error("initialize|failure " + result);
                return -1;
            }
            Logger2.info("initialize|success!");
            return 0;
        } catch (Exception e) {
            Logger2.error("initialize|has exception: " + e);
            return -1;
        }
    }

    /**
     * Destroys the engine when it was initialized; the next frame initializes it again.
     */
    public final synchronized void stop() {
        Logger2.info("destroy|Enter!");
        if (!initialized) {
            return;
        }
        initialized = false;
        IInterface delegate = FenreNexCreator.Holder.INSTANCE.getDynamicDelegate();
        if (delegate == null) {
            Logger2.error("destroy|delegate is null, return!");
            return;
        }
        try {
            if (delegate instanceof RemoteDelegate) {
                ((RemoteDelegate) delegate).destroy();
            }
        } catch (Exception e) {
            Logger2.error("destroy|has exception: " + e);
        }
    }
}
