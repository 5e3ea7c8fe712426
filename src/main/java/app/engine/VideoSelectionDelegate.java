/*
 * Supplies DynamicModuleLoader with the implementation class and module name to load, and turns
 * the loaded module's binder into a video-selection delegate through a
 * RemoteVideoSelectionCreator; the shared instance is reached through SingletonHolder.
 */
package app.engine;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import ai.features.DynamicModuleLoader;

import app.util3.Logger2;
import videoselection.ipc.RemoteVideoSelectionCreator;

public final class VideoSelectionDelegate extends DynamicModuleLoader {
    public static final class SingletonHolder {
        public static final VideoSelectionDelegate instance = new VideoSelectionDelegate();
    }

    @Override
    public String getImplClassName() {
        return "com.huawei.hms.videoeditor.ai.videoselection.VideoSelectionCreator";
    }
    @Override
    public String getModuleName() {
        return "huawei_module_videoeditor_videoselection";
    }
    @Override
    public IInterface createDelegate(IBinder binder) throws RemoteException {
        Logger2.debug("generateDynamicDelegateBridge|Enter!");
        int transactionId = RemoteVideoSelectionCreator.Stub.DEFAULT_CODE;
        // Use the local creator when available, otherwise talk to it through a binder proxy
        RemoteVideoSelectionCreator creator;
        if (binder == null) {
            creator = null;
        } else {
            // The descriptor passed here must match the one the creator's binder was registered
            // with, or every binder gets wrapped in a proxy.
            IInterface localInterface = binder.queryLocalInterface(
                    "com.huawei.hms.videoeditor.ai.videoselection.common.IRemoteVideoSelectionCreator");
            creator = localInterface != null && localInterface instanceof RemoteVideoSelectionCreator
                    ? (RemoteVideoSelectionCreator) localInterface
                    : new RemoteVideoSelectionCreator.Stub.Proxy(binder);
        }
        // A null binder yields a null delegate instead of a creator call.
        return creator == null ? null : creator.getDelegate();
    }

    @Override
    public synchronized IInterface getDynamicDelegate() {
        Logger2.debug("getDynamicDelegate|Enter!");
        return super.getDynamicDelegate();
    }
}
