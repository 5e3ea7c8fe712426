/*
 * Names the beauty module and its implementation class for the dynamic module loader base, and
 * turns the module's binder into a beauty delegate in createDelegate. Callers use the single
 * Holder instance and get the delegate from it through getDynamicDelegate.
 */
package beauty2;

import beauty.ipc.RemoteBeautyCreator;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import ai.features.DynamicModuleLoader;
import app.util3.Logger2;
public final class BeautyCreatorBridge extends DynamicModuleLoader {

    @Override
    public final String getModuleName() {
        return "huawei_module_videoeditor_beauty";
    }

    @Override
    public final String getImplClassName() {
        return "com.huawei.hms.videoeditor.ai.beauty.BeautyCreator";
    }

    @Override
    public final IInterface createDelegate(IBinder delegateIBinder) throws RemoteException {
        Logger2.logDebug("generateDynamicDelegateBridge Enter!");
        IInterface creator;
        int i = RemoteBeautyCreator.RemoteBeautyCreatorStub.DEFAULT_CODE;
        {
            // A null binder yields a null delegate rather than an exception.
            if (delegateIBinder == null) {
                creator = null;
            } else {
                IInterface iInterface = delegateIBinder.queryLocalInterface("com.huawei.hms.videoeditor.ai.beauty.common.IRemoteBeautyCreator");
                // A binder from the same process returns its local creator directly; any other
                // binder gets a proxy that forwards calls across processes.
                if (iInterface != null && iInterface instanceof RemoteBeautyCreator){
                    creator = (RemoteBeautyCreator) iInterface;
                }else {
                    creator = new RemoteBeautyCreator.RemoteBeautyCreatorStub.RemoteBeautyCreatorProxy(delegateIBinder);
                }
            }

        }
        return creator == null ? null : ((RemoteBeautyCreator)creator).createDelegate();
    }

    @Override
    public final synchronized IInterface getDynamicDelegate() {
        Logger2.logDebug("getDynamicDelegate Enter!");
        return super.getDynamicDelegate();
    }

    /**
     * The nested holder class creates the instance on first access, and the JVM initializes it
     * exactly once.
     */
    public static final class Holder {
        public static final BeautyCreatorBridge INSTANCE = new BeautyCreatorBridge();
    }
}
