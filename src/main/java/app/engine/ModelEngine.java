/*
 * Wraps a dynamically loaded video-selection delegate behind one shared engine. Each call fetches
 * the delegate from the VideoSelectionDelegate singleton and acts only when it is a
 * RemoteVideoSelectionDelegate. Missing delegates and exceptions become logged return codes.
 * initialize and destroy are synchronized and keep the initialized flag in step with the delegate,
 * while the static getModelLevel never reads that flag.
 */
package app.engine;

import android.content.Context;
import android.os.IInterface;

import app.util3.Logger2;
import videoselection.ipc.RemoteVideoSelectionDelegate;
import videoselection.ipc.VideoSelectionParams;

import wrapper.AppContextWrapper;

public final class ModelEngine {

    /**
     * Set only after the delegate's initialize returned 0, and cleared by destroy; it is read and
     * written inside the synchronized methods.
     */
    public boolean initialized = false;

    public static int getModelLevel() {
        Logger2.debug("getModelLevel");

        IInterface delegate = VideoSelectionDelegate.SingletonHolder.instance.getDynamicDelegate();
        if (delegate == null) {
            Logger2.error("getModelLevel|delegate is null, return!");
            return -1;
        }

        // Default returned when the delegate is not a RemoteVideoSelectionDelegate or its call
        // throws; only a null delegate gives -1.
        int result = 1;
        try {
            if (delegate instanceof RemoteVideoSelectionDelegate) {
                RemoteVideoSelectionDelegate videoSelectionDelegate = (RemoteVideoSelectionDelegate) delegate;
                result = videoSelectionDelegate.getModelLevel();
            }
        } catch (Exception e) {
            androidx.collection.b_2.g("getModelLevel|has exception: ", e);
        }
        return result;
    }

    public synchronized int initialize(VideoSelectionParams videoSelectionParams) {
        // A second call after a success returns 0 without touching the delegate again.
        if (initialized) {
            return 0;
        }
        Logger2.debug("initialize|[1.9.0.300]");

        VideoSelectionDelegate selectDynamicBridge = VideoSelectionDelegate.SingletonHolder.instance;
        IInterface delegate = selectDynamicBridge.getDynamicDelegate();
        if (delegate == null) {
            Logger2.error("initialize|delegate is null!");
            return -1;
        }

        // Stays -1 if the delegate is not a RemoteVideoSelectionDelegate, so that case reports
        // failure and leaves initialized false.
        int result = -1;
        try {
            Context context = selectDynamicBridge.getModuleContext();
            // The delegate receives the dynamic module's context, taken from the loader and
            // wrapped in AppContextWrapper.
            AppContextWrapper apiWrapper = new AppContextWrapper(context);

            if (delegate instanceof RemoteVideoSelectionDelegate) {
                RemoteVideoSelectionDelegate videoSelectionDelegate = (RemoteVideoSelectionDelegate) delegate;
                result = videoSelectionDelegate.initialize(apiWrapper, videoSelectionParams);
            }

            if (result == 0) {
                initialized = true;
                Logger2.debug("initialize|success!");
            } else {
                Logger2.error("initialize|failure " + result);
                // Any nonzero code from the delegate is collapsed to -1, so callers see only 0 or
                // -1.
                result = -1;
            }
        } catch (Exception e) {
            Logger2.error("initialize|has exception: " + e);
            result = -1;
        }
        return result;
    }

    /**
     * initialized is cleared once the delegate is destroyed, so a later initialize sets it up again.
     * Exceptions from the delegate are logged and swallowed.
     */
    public synchronized void destroy() {
        Logger2.debug("destroy|Enter!");

        VideoSelectionDelegate selectDynamicBridge = VideoSelectionDelegate.SingletonHolder.instance;
        IInterface delegate = selectDynamicBridge.getDynamicDelegate();
        if (delegate == null) {
            Logger2.error("destroy|delegate is null, return!");
            return;
        }

        try {
            if (delegate instanceof RemoteVideoSelectionDelegate) {
                RemoteVideoSelectionDelegate videoSelectionDelegate = (RemoteVideoSelectionDelegate) delegate;
                videoSelectionDelegate.destroy();
                // Reached only after the delegate's destroy returns; a null delegate, another
                // delegate type or a throw leaves initialized unchanged.
                initialized = false;
            }
        } catch (Exception e) {
            Logger2.error("destroy|has exception: " + e);
        }
    }

    public static final class SingletonHolder {
        public static final ModelEngine instance = new ModelEngine();
    }
}
