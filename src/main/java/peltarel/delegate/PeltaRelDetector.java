/*
 * Wraps the delegate loaded through the shared PeltaRelDelegateFactory and exposes init,
 * segmentation, teardown and a status query. initialize must succeed before segmentation, and
 * detectFromRemote initializes lazily with the frame's ImageParams. The initialized flag is the
 * only state, and the synchronized instance methods guard it, while the static getModelLevel does
 * not touch it. Failures are logged and reported as -1, 1 or an empty list instead of exceptions.
 */
package peltarel.delegate;

import android.content.Context;
import android.os.IInterface;

import app.peltarel.IRemotePeltaRelDelegate;
import app.peltarel.ImageFrame;
import app.peltarel.ImageParams;
import app.util3.Logger2;
import wrapper.AppContextWrapper;

import java.util.ArrayList;
import java.util.List;

public final class PeltaRelDetector
{
    /**
     * Set only after the delegate's init returns 0; nothing in this class clears it once set.
     */
    public boolean initialized;

    public PeltaRelDetector() {
        this.initialized = false;
    }

    /**
     * Once initialized, this returns 0 without calling init again, so later ImageParams are
     * ignored. It returns -1 for a null delegate, a delegate of another type, a non-zero init
     * result, or an exception.
     */
    public final synchronized int initialize(final ImageParams imageParams) {
        if (this.initialized) {
            return 0;
        }
        Logger2.info("initialize|[1.9.0.300]");
        final PeltaRelDelegateFactory instance = PeltaRelDelegateFactory.InstanceHolder.instance;
        final IInterface dynamicDelegate = instance.getDynamicDelegate();
        if (dynamicDelegate == null) {
            Logger2.error("initialize|delegate is null!");
            return -1;
        }
        try {
            final Context context = instance.getModuleContext();
            // The delegate is initialized with the factory's module context, wrapped, rather than
            // the caller's context.
            final AppContextWrapper contextWrapper = new AppContextWrapper<>(context);
            final int init;
            if (dynamicDelegate instanceof IRemotePeltaRelDelegate) {
                init = ((IRemotePeltaRelDelegate)dynamicDelegate).init(contextWrapper, imageParams);
            } else {
                init = -1;
            }
            // Only 0 counts as success; any other code is logged and collapsed to -1.
            if (init == 0) {
                this.initialized = true;
                Logger2.info("initialize|success!");
                return init;
            }
            Logger2.error("initialize|failure " + init);
            return -1;
        }
        catch (Exception ex) {
            Logger2.error("initialize|has exception: " + ex);
            return -1;
        }
    }

    public final synchronized List detectFromRemote(final ImageFrame imageFrame, final ImageParams imageParams) {
        final int logLevel = Logger2.level;
        // initialize returns 0 on success and -1 otherwise, so ">= 0" means it succeeded.
        if (!this.initialized && this.initialize(imageParams) >= 0) {
            this.initialized = true;
        }
        if (!this.initialized) {
            Logger2.error("detectFromRemote|is not initialed, return!");
            // A new empty list is returned rather than null, so callers can iterate the result
            // without a check.
            return new ArrayList<>();
        }
        // The delegate is fetched from the factory on each call rather than kept in this object.
        final IInterface dynamicDelegate = PeltaRelDelegateFactory.InstanceHolder.instance.getDynamicDelegate();
        if (dynamicDelegate == null) {
            Logger2.error("detectFromRemote|delegate is null, return!");
            return new ArrayList<>();
        }
        try {
            if (dynamicDelegate instanceof IRemotePeltaRelDelegate) {
                return ((IRemotePeltaRelDelegate)dynamicDelegate).segment(imageFrame, imageParams);
            }
        }
        catch (Exception ex) {
            Logger2.error("detectFromRemote|has exception: " + ex);
        }
        // Reached when the delegate is not an IRemotePeltaRelDelegate or segment threw.
        return new ArrayList<>();
    }

    /**
     * Does not check initialized, so the delegate's destroy is called even if init never
     * succeeded.
     */
    public final synchronized void destroy() {
        Logger2.info("destroy|Enter!");
        final IInterface dynamicDelegate = PeltaRelDelegateFactory.InstanceHolder.instance.getDynamicDelegate();
        if (dynamicDelegate == null) {
            Logger2.error("destroy|delegate is null, return!");
            return;
        }
        try {
            if (dynamicDelegate instanceof IRemotePeltaRelDelegate) {
                ((IRemotePeltaRelDelegate)dynamicDelegate).destroy();
            }
        }
        catch (Exception ex) {
            Logger2.error("destroy|has exception: " + ex);
        }
    }

    /**
     * Static and not synchronized on the detector. It returns -1 when there is no delegate, the
     * delegate's status on success, and 1 when the delegate has another type or the call throws.
     */
    public static int getModelLevel() {
        Logger2.info("getModelLevel");
        final IInterface dynamicDelegate = PeltaRelDelegateFactory.InstanceHolder.instance.getDynamicDelegate();
        if (dynamicDelegate == null) {
            Logger2.error("getModelLevel|delegate is null, return!");
            return -1;
        }
        try {
            if (dynamicDelegate instanceof IRemotePeltaRelDelegate) {
                return ((IRemotePeltaRelDelegate)dynamicDelegate).getStatus();
            }
        }
        catch (Exception ex) {
            androidx.collection.b_2.g("getModelLevel|has exception: ", ex);
        }
        return 1;
    }

    /**
     * A single detector is shared, so its synchronized methods serialize every caller that goes
     * through this holder.
     */
    public static final class InstanceHolder
    {
        public static final PeltaRelDetector instance;

        static {
            instance = new PeltaRelDetector();
        }
    }
}
