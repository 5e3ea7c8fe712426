/*
 * Names the module and implementation class for the inherited DynamicModuleLoader, and turns the
 * module's binder into a delegate through the remote creator. One instance is shared through
 * InstanceHolder, so every PeltaRelDetector call reaches the same loader and cached delegate
 * state.
 */
package peltarel.delegate;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import ai.features.DynamicModuleLoader;
import app.peltarel.IRemotePeltaRelCreator;
import app.util3.Logger2;
public final class PeltaRelDelegateFactory extends DynamicModuleLoader
{
    @Override
    public final String getModuleName() {
        return "huawei_module_videoeditor_ai_hairdyeing";
    }

    @Override
    public final String getImplClassName() {
        return "com.huawei.hms.videoeditor.ai.hairdyeing.PeltaRelCreator";
    }

    /**
     * A null binder yields null. Otherwise the creator's createDelegate result is returned, and a
     * proxy call can throw RemoteException to the caller.
     */
    @Override
    public final IInterface createDelegate(final IBinder binder) throws RemoteException {
        Logger2.info("generateDynamicDelegateBridge|Enter!");
        final IRemotePeltaRelCreator creator;
        if (binder == null) {
            creator = null;
        } else {
            // Use the local implementation when the binder lives in this process, otherwise a proxy
            final IInterface localInterface = binder.queryLocalInterface("com.huawei.hms.videoeditor.ai.hairdyeing.common.IRemotePeltaRelCreator");
            creator = localInterface instanceof IRemotePeltaRelCreator
                    ? (IRemotePeltaRelCreator) localInterface
                    : new IRemotePeltaRelCreator.Stub.Proxy(binder);
        }
        return creator == null ? null : creator.createDelegate();
    }

    /**
     * Being synchronized serializes concurrent callers on the shared factory while the base class
     * produces the delegate.
     */
    @Override
    public final synchronized IInterface getDynamicDelegate() {
        Logger2.info("getDynamicDelegate|Enter!");
        return super.getDynamicDelegate();
    }

    /**
     * The instance is created once, when this holder class is first initialized, which the JVM
     * does on a single thread.
     */
    public static final class InstanceHolder
    {
        public static final PeltaRelDelegateFactory instance;

        static {
            instance = new PeltaRelDelegateFactory();
        }
    }
}
