/*
 * Drives the beauty delegate through init, version query and destroy, and uses a flag to record
 * whether init succeeded. initialize and release synchronize on the single Holder instance, so
 * init runs at most once until release clears the flag. Errors are logged, not thrown.
 */
package beauty2;

import beauty.ipc.BeautyExtras;
import beauty.ipc.RemoteBeautyDelegate;

import android.content.Context;
import android.os.IInterface;

import wrapper.AppContextWrapper;
import app.util3.Logger2;
public final class BeautyManager {

    //用来区别是否已经有初始化过
    public boolean initialized = false;

    public static final class Holder {
        public static final BeautyManager INSTANCE = new BeautyManager();
    }

    /**
     * Returns -1 when no delegate exists, the delegate's version when it is a
     * RemoteBeautyDelegate, and 1 otherwise, including when getVersion throws.
     */
    public static int getModelLevel() {
        Logger2.logDebug("getModelLevel");
        IInterface delegate = BeautyCreatorBridge.Holder.INSTANCE.getDynamicDelegate();
        if (delegate == null) {
            Logger2.logError("getModelLevel|delegate is null, return!");
            return -1;
        } else {
            try {
                if (delegate instanceof RemoteBeautyDelegate) {
                    return ((RemoteBeautyDelegate) delegate).getVersion();
                }

            } catch (Exception e) {
                Logger2.logError("getModelLevel|has exception: " + e);
            }

        }
        return 1;
    }

    /**
     * 初始化接口
     */
    public final synchronized int initialize(BeautyExtras extras) {

        //1,判断是否已经初始化
        if (initialized) {
            // A repeat call after success returns 0 without touching the delegate, so extras
            // passed later are ignored.
            return 0;
        }
        Logger2.logDebug(new StringBuilder().append("initialize [1.8.0.300]").toString());

        //2,获取代理
        BeautyCreatorBridge creator = BeautyCreatorBridge.Holder.INSTANCE;
        IInterface iInterface = creator.getDynamicDelegate();
        if (iInterface == null) {
            Logger2.logError("initialize|delegate is null!");
            return -1;

        } else {
            try {
                Context moduleContext = creator.getModuleContext();
                // The context handed to init comes from the loaded module, not from the caller.
                AppContextWrapper hvcContext = new AppContextWrapper(moduleContext);

                // Stays -1 when the delegate is not a RemoteBeautyDelegate, so that case counts as
                // a failed init.
                int result = -1;

                if (iInterface instanceof RemoteBeautyDelegate) {
                    result = ((RemoteBeautyDelegate) iInterface).init(hvcContext, extras);
                }

                // Any nonzero code from init, for example 2, becomes -1, and the flag stays false,
                // so a later call tries again.
                if (result != 0) {
                    Logger2.logError("initialize|failure " + result);
                    return -1;
                } else {
                    initialized = true;
                    Logger2.logDebug("initialize success!");
                    return result;
                }
            } catch (Exception e) {
                Logger2.logError("initialize|has exception: " + e);
                return -1;
            }

        }
    }


    /**
     * 释放接口
     */
    public final synchronized void release() {
        Logger2.logDebug("release Enter!");
        // When not initialized, release only logs, so calling it twice is harmless.
        if (initialized) {
            Logger2.logDebug("destroy Enter!");
            IInterface iInterface = BeautyCreatorBridge.Holder.INSTANCE.getDynamicDelegate();
            if (iInterface == null) {
                Logger2.logError("destroy|delegate is null, return!");
            } else {
                try {
                    if (iInterface instanceof RemoteBeautyDelegate) {
                        ((RemoteBeautyDelegate) iInterface).destroy();
                    }

                } catch (Exception e) {
                    Logger2.logError("destroy|has exception: " + e);
                }

            }
            // The flag is cleared even when the delegate is missing or destroy throws, so the next
            // initialize starts fresh.
            initialized = false;
        }
        Logger2.logDebug("release Enter!");

    }


}
