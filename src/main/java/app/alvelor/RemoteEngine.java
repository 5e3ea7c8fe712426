package app.alvelor;

import android.os.IInterface;

import sdklog.SdkLogger;

import app.context.AppContextWrapper;

import alvelor.AlveLorDelegate;
import alvelor.TimeLapseConfig;

public final class RemoteEngine {
    public boolean initialized;

    public RemoteEngine() {
        this.initialized = false;
    }

    public static final class EngineHolder {
        public static final RemoteEngine INSTANCE = new RemoteEngine();
    }

    public static int getModelLevel() {
        SdkLogger.debug("getModelLevel");
        IInterface dynamicDelegate = AlveLorModule.ModuleHolder.INSTANCE.getDynamicDelegate();
        if (dynamicDelegate == null) {
            SdkLogger.error("getModelLevel|delegate is null, return!");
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
        SdkLogger.debug("initialize|[1.9.0.300]");
        AlveLorModule moduleHolder = AlveLorModule.ModuleHolder.INSTANCE;
        IInterface dynamicDelegate = moduleHolder.getDynamicDelegate();
        if (dynamicDelegate == null) {
            SdkLogger.error("initialize|delegate is null!");
            return -1;
        }
        try {
            AppContextWrapper appContextWrapper = new AppContextWrapper(moduleHolder.getModuleContext());
            int registerCallback = !(dynamicDelegate instanceof AlveLorDelegate) ? -1 : ((AlveLorDelegate) dynamicDelegate).registerCallback(appContextWrapper, timeLapseConfig);
            if (registerCallback == 0) {
                this.initialized = true;
                SdkLogger.debug("initialize|success!");
                return registerCallback;
            }
            SdkLogger.error("initialize|failure " + registerCallback);
            return -1;
        } catch (Exception e) {
            SdkLogger.error("initialize|has exception: " + e);
            return -1;
        }
    }

    public synchronized void destroy() {
        SdkLogger.debug("destroy|Enter!");
        IInterface dynamicDelegate = AlveLorModule.ModuleHolder.INSTANCE.getDynamicDelegate();
        if (dynamicDelegate == null) {
            SdkLogger.error("destroy|delegate is null, return!");
            return;
        }
        try {
            if (dynamicDelegate instanceof AlveLorDelegate) {
                ((AlveLorDelegate) dynamicDelegate).destroy();
            }
        } catch (Exception e) {
            SdkLogger.error("destroy|has exception: " + e);
        }
    }
}
