/*
 * Locates the face-privacy module by module name and implementation class through
 * DynamicModuleLoader, then turns the binder that module yields into the engine's delegate.
 */
package nornemex;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import ai.features.DynamicModuleLoader;
import app.util3.Logger2;
import fenrenex.RemoteCreator;

/**
 * Loads the face-privacy engine's dynamic module and hands back its delegate.
 */
public final class FenreNexCreator extends DynamicModuleLoader {
    /**
     * The single loader is created on first access to Holder.
     */
    public static final class Holder {
        public static final FenreNexCreator INSTANCE = new FenreNexCreator();
    }

    @Override
    public final String getModuleName() {
        return "huawei_module_videoeditor_fenrenex";
    }

    @Override
    public final String getImplClassName() {
        return "com.huawei.hms.videoeditor.fenrenex.FenreNexCreator";
    }

    /**
     * Synchronized on the loader, so concurrent callers go through the inherited lookup one at a
     * time.
     */
    @Override
    public final synchronized IInterface getDynamicDelegate() {
        Logger2.info("getDynamicDelegate|Enter!");
        return super.getDynamicDelegate();
    }

    @Override
    public final IInterface createDelegate(IBinder iBinder) throws RemoteException {
        Logger2.info("generateDynamicDelegateBridge|Enter!");
        // With no binder there is nothing to ask, so no delegate.
        if (iBinder == null) {
            return null;
        }
        // a local binder is used directly, a remote one goes through the proxy
        IInterface localInterface = iBinder.queryLocalInterface("com.huawei.hms.videoeditor.ai.fenrenex.common.IRemoteFenreNexCreator");
        RemoteCreator creator = localInterface instanceof RemoteCreator
                ? (RemoteCreator) localInterface
                : new RemoteCreator.RemoteCreatorStub.RemoteCreatorProxy(iBinder);
        // The delegate may be fetched across the binder, so a RemoteException reaches the caller.
        return creator.getDelegate();
    }
}
