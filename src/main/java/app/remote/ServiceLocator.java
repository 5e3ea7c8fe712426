package app.remote;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import ai.features.DynamicModuleLoader;
import app.detector.SegmentDetector;

/**
 * Loads the interactive-segmentation module and hands out its engine delegate.
 */
public final class ServiceLocator extends DynamicModuleLoader {
    public static final class RemoteServiceHolder {
        public static final ServiceLocator instance = new ServiceLocator();
    }

    public void attach(Context context) {
        setContext(context);
    }

    public IInterface getDelegate() {
        return getDynamicDelegate();
    }

    @Override
    public String getModuleName() {
        return "huawei_module_videoeditor_interactiveseg";
    }

    @Override
    public String getImplClassName() {
        return "com.huawei.hms.videoeditor.interactiveseg.SegmentCreator";
    }

    /**
     * Asks the module's creator (transaction 1) for the engine binder.
     */
    @Override
    public synchronized IInterface createDelegate(IBinder iBinder) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.huawei.hms.videoeditor.ai.interactiveseg.common.IRemoteInteractiveSegCreator");
            iBinder.transact(1, data, reply, 0);
            reply.readException();
            IBinder binder = reply.readStrongBinder();
            return binder == null ? null : new SegmentDetector.Proxy(binder);
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}
