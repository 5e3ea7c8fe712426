/*
 * Client side of a Binder interface whose single call hands back a RemoteBeautyDelegate.
 * RemoteBeautyCreatorProxy wraps the remote IBinder and sends a request holding only the interface
 * token under transaction code 1. It then turns the binder in the reply into a delegate, so a
 * caller holding only the creator binder can reach the methods of RemoteBeautyDelegate.
 */
package beauty.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface RemoteBeautyCreator extends IInterface {
    RemoteBeautyDelegate createDelegate() throws RemoteException;

    public abstract class RemoteBeautyCreatorStub extends Binder implements RemoteBeautyCreator {
        public static final int DEFAULT_CODE = 0;

        public static final class RemoteBeautyCreatorProxy implements RemoteBeautyCreator {
            public final IBinder remote;

            public RemoteBeautyCreatorProxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public final IBinder asBinder() {
                return this.remote;
            }

            @Override
            public final RemoteBeautyDelegate createDelegate() throws RemoteException {
                RemoteBeautyDelegate remoteBeautyDelegate;
                Parcel obtain = Parcel.obtain();
                RemoteBeautyDelegate asInterface = null;
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.huawei.hms.videoeditor.ai.beauty.common.IRemoteBeautyCreator");
                    if (!this.remote.transact(1, obtain, obtain2, 0)) {
                        int i = RemoteBeautyCreatorStub.DEFAULT_CODE;
                    }
                    // Rethrows any exception the remote side wrote into the reply, before any
                    // result is read.
                    obtain2.readException();
                    IBinder readStrongBinder = obtain2.readStrongBinder();
                    int i2 = RemoteBeautyDelegate.RemoteBeautyDelegateStub.DEFAULT_CODE;
                    // A null binder in the reply yields a null delegate. A binder that lives in
                    // this process is used directly through its local interface, with no
                    // marshalling; any other binder is wrapped in a RemoteBeautyDelegateProxy.
                    if (readStrongBinder != null) {
                        IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.huawei.hms.videoeditor.ai.beauty.common.IRemoteBeautyDelegate");
                        if (queryLocalInterface != null && (queryLocalInterface instanceof RemoteBeautyDelegate)) {
                            asInterface = (RemoteBeautyDelegate) queryLocalInterface;
                        } else {
                            asInterface = new RemoteBeautyDelegate.RemoteBeautyDelegateStub.RemoteBeautyDelegateProxy(readStrongBinder);
                        }
                    }
                    remoteBeautyDelegate = asInterface;
                    return remoteBeautyDelegate;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
        }
    }
}
