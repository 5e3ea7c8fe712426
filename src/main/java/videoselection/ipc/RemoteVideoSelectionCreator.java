/*
 * Client side of the video selection creator binder interface: Proxy sends one request to a remote
 * creator and turns the returned binder into a RemoteVideoSelectionDelegate. Stub supplies only
 * the Proxy class and DEFAULT_CODE.
 */
package videoselection.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * 视频选择代理的Creator
 */
public interface RemoteVideoSelectionCreator extends IInterface {

    /**
     * Gets the remote video selection delegate.
     *
     * @return the remote video selection delegate
     * @throws RemoteException the remote exception
     */
    RemoteVideoSelectionDelegate getDelegate() throws RemoteException;

    /**
     * Binder stub of the creator.
     */
    abstract class Stub extends Binder implements RemoteVideoSelectionCreator {

        public static final int DEFAULT_CODE = 0;

        public static final class Proxy implements RemoteVideoSelectionCreator {

            public final IBinder remote;
            public Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public final RemoteVideoSelectionDelegate getDelegate() throws RemoteException {
                RemoteVideoSelectionDelegate asInterface;
                // Request and reply parcels come from the shared pool and are recycled in finally,
                // even when transact or readException throws.
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    // Transaction code 1 selects getDelegate; the reply carries an exception
                    // header followed by a binder.
                    obtain.writeInterfaceToken("com.huawei.hms.videoeditor.ai.videoselection.common.IRemoteVideoSelectionCreator");
                    if (!this.remote.transact(1, obtain, obtain2, 0)) {
                        int i = Stub.DEFAULT_CODE;
                    }
                    // readException rethrows any exception the remote side wrote into the reply,
                    // so the binder is read only after a clean header.
                    obtain2.readException();
                    IBinder readStrongBinder = obtain2.readStrongBinder();
                    int i = RemoteVideoSelectionDelegate.Stub.DEFAULT_CODE;
                    // A null binder in the reply gives a null delegate, so callers must check for
                    // null.
                    if (readStrongBinder == null) {
                        asInterface = null;
                    } else {
                        IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.huawei.hms.videoeditor.ai.videoselection.common.IRemoteVideoSelectionDelegate");
                        // A binder from the same process returns its local delegate; otherwise a
                        // Proxy wraps it and forwards calls.
                        if (queryLocalInterface != null && queryLocalInterface instanceof RemoteVideoSelectionDelegate){
                            asInterface = (RemoteVideoSelectionDelegate) queryLocalInterface;
                        }else {
                            asInterface = new RemoteVideoSelectionDelegate.Stub.Proxy(readStrongBinder);
                        }
                    }
                } finally {
                  obtain2.recycle();
                  obtain.recycle();
                }

                return asInterface;
            }
            @Override
            public final IBinder asBinder() {
                return this.remote;
            }
        }
    }
}
