/*
 * Supplies DynamicModuleLoader with the module name and implementation class name, and turns an
 * IBinder into a delegate IInterface. One shared instance lives in DelegateHolder and is used by
 * every caller. createDelegate uses a same-process interface registered under the creator
 * descriptor when present, otherwise wraps the binder in a Proxy, then asks the creator for its
 * delegate.
 */
package app.daldavia;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import ai.features.DynamicModuleLoader;
import app.util3.Logger2;
import daldavia.DelegateCreator;

/**
 * 创建代理类
 */
public final class DaldaViaDelegateCreator extends DynamicModuleLoader {
    /**
     * The instance is created when DelegateHolder is first accessed, relying on JVM class
     * initialization.
     */
    public static final class DelegateHolder {
        public static final DaldaViaDelegateCreator instance = new DaldaViaDelegateCreator();
    }

    /**
     *
     * @param iBinder iBinder
     * @return 代理接口
     * @throws RemoteException 异常
     */
    @Override
    public final IInterface createDelegate(IBinder iBinder) throws RemoteException {
        DelegateCreator delegateCreator;
        Logger2.d("generateDynamicDelegateBridge|Enter!");
        int transactionCode = DelegateCreator.Stub.defaultFlags;
        if (iBinder == null) {
            delegateCreator = null;
        } else {
            // queryLocalInterface returns an object only when the binder lives in this process
            // under that descriptor, so no IPC proxy is needed in that case.
            IInterface localInterface = iBinder.queryLocalInterface("com.huawei.hms.videoeditor.ai.daldavia.common.IRemoteDaldaViaCreator");
            if (localInterface != null && localInterface instanceof DelegateCreator) {
                delegateCreator = (DelegateCreator)localInterface;
            } else {
                delegateCreator = new DelegateCreator.Stub.Proxy(iBinder);
            }
        }
        // A null binder yields a null delegate; a RemoteException from getDelegate propagates to
        // the caller.
        return delegateCreator == null ? null : delegateCreator.getDelegate();
    }

    @Override
    public final String getImplClassName() {
        return "com.huawei.hms.videoeditor.daldavia.DaldaViaCreator";
    }

    @Override
    public final synchronized IInterface getDynamicDelegate() {
        Logger2.d("getDynamicDelegate|Enter!");
        return super.getDynamicDelegate();
    }

    @Override
    public final String getModuleName() {
        return "huawei_module_videoeditor_daldavia";
    }
}
