/*
 * Supplies the module and implementation class names to the dynamic loader base class and turns
 * the binder it obtains into the module's delegate, through a single instance created lazily in a
 * holder class.
 */
package ai.prinolia;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import ai.features.DynamicModuleLoader;
import app.util3.Logger2;
import prinolia.ipc.PrinoLiaCreator;

public final class PrinoLiaDelegateFactory extends DynamicModuleLoader {
    public static final class InstanceHolder {
        public static final PrinoLiaDelegateFactory INSTANCE = new PrinoLiaDelegateFactory();
    }

    @Override
    public final String getModuleName() {
        return "huawei_module_videoeditor_prinolia";
    }

    @Override
    public final String getImplClassName() {
        return "com.huawei.hms.videoeditor.prinolia.PrinoLiaCreator";
    }

    @Override
    public final synchronized IInterface getDynamicDelegate() {
        Logger2.info("getDynamicDelegate|Enter!");
        return super.getDynamicDelegate();
    }

    @Override
    public final IInterface createDelegate(IBinder iBinder) throws RemoteException {
        Logger2.info("generateDynamicDelegateBridge|Enter!");
        PrinoLiaCreator creator;
        if (iBinder == null) {
            creator = null;
        } else {
            // a local binder is used directly, a remote one goes through the proxy
            IInterface localInterface = iBinder.queryLocalInterface("com.huawei.hms.videoeditor.ai.prinolia.common.IRemotePrinoLiaCreator");
            creator = localInterface != null && localInterface instanceof PrinoLiaCreator
                    ? (PrinoLiaCreator) localInterface
                    : new PrinoLiaCreator.Stub.Proxy(iBinder);
        }
        // A null binder yields a null delegate. Otherwise the creator, local or proxied, supplies
        // the delegate, and a RemoteException from getDelegate propagates to the caller.
        return creator == null ? null : creator.getDelegate();
    }
}
