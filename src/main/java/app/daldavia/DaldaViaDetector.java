/*
 * Wraps the delegate obtained from the shared DaldaViaDelegateCreator in an initialize, detect,
 * destroy lifecycle. initialize passes the module context, wrapped in AppContextWrapper, and a
 * BundleMessage to the TrackingDelegate, and records success in initialized; detectFromRemote
 * initializes on demand and then routes to detect or track by the callFrom string; destroy clears
 * the flag before releasing the delegate. Exceptions from the delegate calls are logged and turned
 * into -1 or an empty list instead of being thrown.
 */
package app.daldavia;

import android.content.Context;
import android.os.IInterface;

import wrapper.AppContextWrapper;
import app.util3.Logger2;
import daldavia.BundleMessage;
import daldavia.TrackingDelegate;
import daldavia.TrackingResult;

import java.util.ArrayList;
import java.util.List;

/**
 *检测
 */
public final class DaldaViaDetector {
    /**
     * Becomes true only after the delegate's init returns 0, and is cleared by destroy so the next
     * use initializes again.
     */
    public boolean initialized = false;

    public static final class DetectorHolder {
        public static final DaldaViaDetector instance = new DaldaViaDetector();
    }

    /**
     * getModelLevel
     */
    public static int getModelLevel() {
        // Returns -1 when no delegate is available and 1 when the delegate is not a
        // TrackingDelegate or getVersion throws.
        Logger2.d("getModelLevel");
        DaldaViaDelegateCreator creator = DaldaViaDelegateCreator.DelegateHolder.instance;
        IInterface delegate = creator.getDynamicDelegate();
        if (delegate == null) {
            Logger2.error("getModelLevel|delegate is null, return!");
            return -1;
        } else {
            int version = 1;
            try {
                if (delegate instanceof TrackingDelegate) {
                    return ((TrackingDelegate)delegate).getVersion();
                }
            } catch (Exception e1) {
                androidx.collection.b_2.g("getModelLevel|has exception: ", e1);
            }
            return version;
        }
    }

    /**
     * 初始化
     */
    public final synchronized int initialize(BundleMessage param) {
        // A repeat call returns 0 without touching the delegate again.
        if (initialized) {
            return 0;
        } else {
            Logger2.d("initialize|[1.7.0.300]");
            // Stays -1 when the delegate is not a TrackingDelegate, so that case is reported as a
            // failure.
            int retCode = -1;
            DaldaViaDelegateCreator creator =
                DaldaViaDelegateCreator.DelegateHolder.instance;
            IInterface delegate = creator.getDynamicDelegate();
            if (delegate == null) {
                Logger2.error("initialize|delegate is null!");
                return -1;
            } else {
                try {
                    Context context = creator.getModuleContext();
                    AppContextWrapper appContextWrapper = new AppContextWrapper(context);
                    if (delegate instanceof TrackingDelegate) {
                        retCode = ((TrackingDelegate)delegate).init(appContextWrapper, param);
                    }
                    if (retCode == 0) {
                        initialized = true;
                        Logger2.d("initialize|success!");
                    } else {
                        Logger2.error("initialize|failure " + retCode);
                        return -1;
                    }
                } catch (Exception e2) {
                    Logger2.error("initialize|has exception: " + e2);
                    return -1;
                }
                // Only reached with retCode 0, so success always returns 0.
                return retCode;
            }
        }
    }

    /**
     * 检测远端
     * @return 结果
     */
    public final List detectFromRemote(TrackingResult param, BundleMessage config,
        String callFrom) {
        int logLevel = Logger2.logLevel;
        // initialize returns 0 on success and -1 otherwise, so a result of 0 or more means
        // success; initialize already sets the flag itself.
        if (!this.initialized && this.initialize(config) >= 0) {
            this.initialized = true;
        }

        if (!this.initialized) {
            Logger2.error("detectFromRemote|is not initialed, return!");
            return new ArrayList();
        } else {
            DaldaViaDelegateCreator creator =
                DaldaViaDelegateCreator.DelegateHolder.instance;
            IInterface delegate = creator.getDynamicDelegate();
            if (delegate == null) {
                Logger2.error("detectFromRemote|delegate is null, return!");
                return new ArrayList();
            } else {
                try {
                    if (delegate instanceof TrackingDelegate) {
                        // Any other callFrom value, or a delegate that is not a TrackingDelegate,
                        // falls through to an empty list; a null callFrom throws inside the try
                        // and also ends with an empty list.
                        if (callFrom.equals("detect")) {
                            return ((TrackingDelegate)delegate).detect(param, config);
                        } else if (callFrom.equals("preDetect")) {
                            return ((TrackingDelegate)delegate).track(param, config);
                        }
                    }
                } catch (Exception e1) {
                    androidx.collection.b_2.g("detectFromRemote|has exception: ", e1);
                }
                return new ArrayList();
            }
        }
    }

    /**
     * 销毁
     */
    public final synchronized void destroy() {
        Logger2.d("destroy|Enter!");
        // The flag is cleared before the delegate is checked, so even when the delegate is missing
        // or its destroy throws, the next detectFromRemote initializes again.
        initialized = false;
        DaldaViaDelegateCreator creator = DaldaViaDelegateCreator.DelegateHolder.instance;
        IInterface delegate = creator.getDynamicDelegate();
        if (delegate == null) {
            Logger2.error("destroy|delegate is null, return!");
        } else {
            try {
                if (delegate instanceof TrackingDelegate) {
                    ((TrackingDelegate)delegate).destroy();
                }
            } catch (Exception e2) {
                Logger2.error("destroy|has exception: " + e2);
            }

        }
    }
}
