/*
 * Client side of a binder interface with a single call, createDelegate. The Proxy sends
 * transaction code 1 carrying only the interface token and rethrows any exception written into the
 * reply. It then reads a binder and turns it into an IRemotePeltaRelDelegate: the local object
 * itself when it lives in this process and implements that interface, otherwise a Proxy around the
 * binder.
 */
package app.peltarel;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface that hands out an IRemotePeltaRelDelegate from the remote side.
 */
public interface IRemotePeltaRelCreator extends IInterface {
    IRemotePeltaRelDelegate createDelegate() throws RemoteException;

    public abstract class Stub extends Binder implements IRemotePeltaRelCreator {
        /**
         * Used as the transact flags value; 0 makes a two-way call that waits for the reply.
         */
        public static final int defaultCode = 0;

        public static final class Proxy implements IRemotePeltaRelCreator {
            public final IBinder remote;

            @Override
            public final IBinder asBinder() {
                return this.remote;
            }

            public Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public final IRemotePeltaRelDelegate createDelegate() throws RemoteException {
                IBinder iBinder;
                IInterface queryLocalInterface;
                // Both parcels come from the pool and are recycled in finally, so they are
                // returned even when transact or readException throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                IRemotePeltaRelDelegate iRemotePeltaRelDelegate = null;
                try {
                    data.writeInterfaceToken("com.huawei.hms.videoeditor.ai.hairdyeing.common.IRemotePeltaRelCreator");
                    if (!this.remote.transact(1, data, reply, defaultCode)) {
                        int creatorCode = Stub.defaultCode;
                    }
                    // This must run before any reply data is read, because it throws the exception
                    // the remote side reported, if there is one.
                    reply.readException();
                    iBinder = reply.readStrongBinder();
                    int delegateCode = IRemotePeltaRelDelegate.Stub.defaultCode;
                    // A null binder in the reply gives a null delegate rather than an exception.
                    if (iBinder != null) {
                        queryLocalInterface = iBinder.queryLocalInterface("com.huawei.hms.videoeditor.ai.hairdyeing.common.IRemotePeltaRelDelegate");
                        // queryLocalInterface returns non-null only for a binder in this process,
                        // and such callers use the object directly with no marshalling.
                        if (queryLocalInterface != null && (queryLocalInterface instanceof IRemotePeltaRelDelegate)) {
                            iRemotePeltaRelDelegate = (IRemotePeltaRelDelegate) queryLocalInterface;
                        } else {
                            iRemotePeltaRelDelegate = new IRemotePeltaRelDelegate.Stub.Proxy(iBinder);
                        }
                    }

                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return iRemotePeltaRelDelegate;
            }
        }
    }
}
