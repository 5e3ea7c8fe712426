/*
 * Wraps the module delegate obtained from PrinoLiaDelegateFactory behind a single engine instance
 * with an initialized flag. initialize and destroy2 are synchronized on that instance, so they
 * never interleave, and each fetches the delegate afresh. The static getModelLevel queries the
 * delegate's state without touching the flag, and failures throughout are logged and turned into
 * return codes rather than thrown.
 */
package ai.prinolia;

import android.content.Context;
import android.os.IInterface;

import app.util3.Logger2;
import wrapper.AppContextWrapper;

import prinolia.ipc.PrinoLiaDelegate;
import prinolia.ipc.SegmentOptions;

public final class PrinoLiaEngine {
    public static final class InstanceHolder {
        public static final PrinoLiaEngine INSTANCE = new PrinoLiaEngine();
    }

    /**
     * Set only after the delegate reports 0. destroy2 clears it once the delegate is destroyed, so
     * a later initialize calls the delegate again.
     */
    public boolean initialized;

    public PrinoLiaEngine() {
        initialized = false;
    }

    /**
     * Returns -1 without a delegate, the delegate's state when it is an PrinoLiaDelegate, and 1
     * otherwise or after an exception.
     */
    public static int getModelLevel() {

        Logger2.info("getModelLevel");
        PrinoLiaDelegateFactory factory = PrinoLiaDelegateFactory.InstanceHolder.INSTANCE;
        IInterface delegate = factory.getDynamicDelegate();
        if (delegate == null) {
            Logger2.error("getModelLevel|delegate is null, return!");
            return -1;
        }
        try {
            if (delegate instanceof PrinoLiaDelegate) {
                return ((PrinoLiaDelegate) delegate).getState();
            }
        } catch (Exception e) {
            androidx.collection.b_2.g("getModelLevel|has exception: ", e);
        }
        return 1;
    }

    public final synchronized int initialize(SegmentOptions segmentOptions) {
        int statusCode = -1;
        // A repeat call after success returns 0 without contacting the delegate and ignores the
        // new segmentOptions.
        if (initialized) {
            return 0;
        } else {
            Logger2.info("initialize|[1.7.0.300]");
            PrinoLiaDelegateFactory factory = PrinoLiaDelegateFactory.InstanceHolder.INSTANCE;
            IInterface delegate = factory.getDynamicDelegate();
            if (delegate == null) {
                Logger2.error("initialize|delegate is null!");
                return -1;
            }
            try {
                // The delegate is initialized with the module's own context, wrapped, rather than
                // the application's.
                Context moduleContext = factory.getModuleContext();
                AppContextWrapper contextWrapper = new AppContextWrapper<>(moduleContext);
                int result;
                if (delegate instanceof PrinoLiaDelegate) {
                    result = ((PrinoLiaDelegate) delegate).initialize(contextWrapper, segmentOptions);
                } else {
                    result = statusCode;
                }
                // Any non-zero result collapses to -1. For example, a delegate returning 3 is
                // logged as failure 3, the caller still gets -1, and the flag stays false so the
                // next call tries again.
                if (result == 0) {
                    initialized = true;
                    Logger2.info("initialize|success!");
                    return result;
                } else {
                    Logger2.error("initialize|failure " + result);
                    return statusCode;
                }
            } catch (Exception e) {
                // Exceptions from the module context lookup, the wrapper or the delegate also
                // yield -1, with the flag unchanged.
                Logger2.error("initialize|has exception: " + e);
                return statusCode;
            }

        }
    }

    public final synchronized void destroy2() {
        Logger2.info("destroy|Enter!");
        PrinoLiaDelegateFactory factory = PrinoLiaDelegateFactory.InstanceHolder.INSTANCE;
        IInterface delegate = factory.getDynamicDelegate();
        if (delegate == null) {
            Logger2.error("destroy|delegate is null, return!");
        } else {
            try {
                // With a delegate that is not a PrinoLiaDelegate, or when destroy throws, the flag
                // keeps its value, so a later initialize still returns 0 at once.
                if (delegate instanceof PrinoLiaDelegate) {
                    ((PrinoLiaDelegate) delegate).destroy();
                    initialized = false;
                }

            } catch (Exception e) {
                Logger2.error("destroy|has exception: " + e);
            }

        }
    }

}
