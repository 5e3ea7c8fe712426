/*
 * Wraps the dynamically loaded AlveLor delegate in a process-wide engine object. Each call fetches
 * the delegate from AlveLorModule's shared instance and acts only if it is an AlveLorDelegate. A
 * missing delegate, a wrong type or a thrown exception becomes a status code or a log line instead
 * of propagating. initialize registers a callback with the module context and a TimeLapseConfig,
 * and the initialized flag makes later calls return 0 without registering again.
 */
package app.alvelor;

import android.os.IInterface;

import app.util3.Logger2;
import wrapper.AppContextWrapper;

import alvelor.AlveLorDelegate;
import alvelor.TimeLapseConfig;

public final class RemoteEngine {
    /**
     * Set only after registerCallback returns 0, and only inside the synchronized initialize.
     */
    public boolean initialized;

    public RemoteEngine() {
        this.initialized = false;
    }

    public static final class EngineHolder {
        public static final RemoteEngine INSTANCE = new RemoteEngine();
    }

    /**
     * Returns -1 when no delegate is available, 1 when the delegate is of another type or getState
     * throws, and otherwise the delegate's own state value.
     */
    public static int getModelLevel() {
        Logger2.debug("getModelLevel");
        IInterface dynamicDelegate = AlveLorModule.ModuleHolder.INSTANCE.getDynamicDelegate();
        if (dynamicDelegate == null) {
            Logger2.error("getModelLevel|delegate is null, return!");
            return -1;
        }
        try {
            return !(dynamicDelegate instanceof AlveLorDelegate) ? 1 : ((AlveLorDelegate) dynamicDelegate).getState();
        } catch (Exception e) {
            androidx.collection.b_2.g("getModelLevel|has exception: ", e);
            return 1;
        }
    }

    public synchronized int initialize(TimeLapseConfig timeLapseConfig) {
        if (this.initialized) {
            return 0;
        }
        Logger2.debug("initialize|[1.9.0.300]");
        AlveLorModule moduleHolder = AlveLorModule.ModuleHolder.INSTANCE;
        IInterface dynamicDelegate = moduleHolder.getDynamicDelegate();
        if (dynamicDelegate == null) {
            Logger2.error("initialize|delegate is null!");
            return -1;
        }
        try {
            // The context handed to the delegate comes from the loader's getModuleContext(),
            // wrapped in AppContextWrapper.
            AppContextWrapper appContextWrapper = new AppContextWrapper(moduleHolder.getModuleContext());
            // A delegate of another type counts as failure code -1. Any non-zero result leaves
            // initialized false, so a later call retries the whole registration.
            int registerCallback = !(dynamicDelegate instanceof AlveLorDelegate) ? -1 : ((AlveLorDelegate) dynamicDelegate).registerCallback(appContextWrapper, timeLapseConfig);
            if (registerCallback == 0) {
                this.initialized = true;
                Logger2.debug("initialize|success!");
                return registerCallback;
            }
            Logger2.error("initialize|failure " + registerCallback);
            return -1;
        } catch (Exception e) {
            Logger2.error("initialize|has exception: " + e);
            return -1;
        }
    }

    /**
     * Synchronized on the same instance as initialize, so teardown and registration never run at
     * once on one engine; errors are only logged.
     */
    public synchronized void destroy() {
        Logger2.debug("destroy|Enter!");
        IInterface dynamicDelegate = AlveLorModule.ModuleHolder.INSTANCE.getDynamicDelegate();
        if (dynamicDelegate == null) {
            Logger2.error("destroy|delegate is null, return!");
            return;
        }
        try {
            if (dynamicDelegate instanceof AlveLorDelegate) {
                ((AlveLorDelegate) dynamicDelegate).destroy();
            }
        } catch (Exception e) {
            Logger2.error("destroy|has exception: " + e);
        }
    }
}
