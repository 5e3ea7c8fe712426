/*
 * Declares a Binder interface whose single call obtains an image-edit delegate from a remote
 * process. The nested Proxy marshals the call by hand: it writes the interface token, sends
 * transaction 1, rethrows any remote exception and unwraps the returned binder. When the binder
 * belongs to this process, it uses the local implementation; otherwise it builds a delegate proxy.
 */
package imageedit;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IImageEditCreator extends IInterface {

    abstract class Stub extends Binder implements IImageEditCreator {

        public static final int defaultCode = 0;

        public static final class Proxy implements IImageEditCreator {
            public final IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public IImageEditDelegate getDelegate() throws RemoteException {
                // Both parcels come from the platform pool. The finally block recycles them even
                // when transact or readException throws.
                Parcel parcel = Parcel.obtain();
                Parcel parcel2 = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken("com.huawei.hms.videoeditor.ai.imageedit.common.IRemoteImageEditCreator");
                    if (!this.remote.transact(1, parcel, parcel2, 0)) {
                        int code = Stub.defaultCode;
                    }
                    // The reply begins with an exception header, so readException must run first;
                    // it rethrows a remote failure before any binder is read.
                    parcel2.readException();
                    IBinder readStrongBinder = parcel2.readStrongBinder();
                    IImageEditDelegate delegate;
                    if (readStrongBinder == null) {
                        delegate = null;
                    } else {
                        // queryLocalInterface returns an object only when the service lives in
                        // this process. Otherwise the binder is wrapped in a delegate proxy, so
                        // each call becomes a transaction. A null binder yields a null delegate.
                        IInterface localInterface = readStrongBinder.queryLocalInterface("com.huawei.hms.videoeditor.ai.imageedit.common.IRemoteImageEditDelegate");
                        if (localInterface == null || !(localInterface instanceof IImageEditDelegate)) {
                            delegate = new IImageEditDelegate.Stub.Proxy(readStrongBinder);
                        } else {
                            delegate = (IImageEditDelegate) localInterface;
                        }
                    }
                    return delegate;
                } finally {
                    parcel2.recycle();
                    parcel.recycle();
                }
            }
        }
    }

    /**
     * Returns null when the remote side sends back no binder.
     */
    IImageEditDelegate getDelegate() throws RemoteException;
    
}
