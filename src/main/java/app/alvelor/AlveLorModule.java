/*
 * Obtains the remote delegate for the AlveLor engine through DynamicModuleLoader and keeps one
 * shared loader instance. getDynamicDelegate logs and then defers to the superclass while holding
 * this object's lock. createDelegate turns the IBinder it is given into an AlveLorCreator and asks
 * that creator for the delegate.
 */
package app.alvelor;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import ai.features.DynamicModuleLoader;

import app.util3.Logger2;
import alvelor.AlveLorCreator;

public final class AlveLorModule extends DynamicModuleLoader {
    @Override
    public final synchronized IInterface getDynamicDelegate() {
        Logger2.debug("getDynamicDelegate|Enter!");
        return super.getDynamicDelegate();
    }

    @Override
    public final String getModuleName() {
        return "huawei_module_videoeditor_alvelor";
    }

    @Override
    public final String getImplClassName() {
        return "com.huawei.hms.videoeditor.ai.alvelor.AlveLorCreator";
    }

    @Override
    public final IInterface createDelegate(IBinder binder) throws RemoteException {
        Logger2.debug("generateDynamicDelegateBridge|Enter!");
        int stubFlag = AlveLorCreator.Stub.DEFAULT_CODE;
        AlveLorCreator alveLorCreator;
        if (binder == null) {
            alveLorCreator = null;
        } else {
            // When the binder's local interface for this descriptor already implements
            // AlveLorCreator, the object lives in this process and is used directly; otherwise
            // calls go through Stub.Proxy, which marshals them over the binder.
            IInterface queryLocalInterface =
                binder.queryLocalInterface("com.huawei.hms.videoeditor.ai.alvelor.common.IRemoteAlveLorCreator");
            if (queryLocalInterface == null || !(queryLocalInterface instanceof AlveLorCreator)) {
                alveLorCreator = new AlveLorCreator.Stub.Proxy(binder);
            } else {
                alveLorCreator = (AlveLorCreator) queryLocalInterface;
            }
        }
        return alveLorCreator == null ? null : alveLorCreator.getDelegate();
    }

    /**
     * Holder idiom: INSTANCE is built the first time ModuleHolder is touched, and each
     * RemoteEngine method reaches the loader through it.
     */
    public static final class ModuleHolder {
        public static final AlveLorModule INSTANCE = new AlveLorModule();
    }
}
