/*
 * Client side of a binder interface whose one call hands back a delegate binder. Stub.Proxy wraps
 * the remote IBinder, writes the interface token and sends transaction code 1. It turns the
 * returned binder into a PrinoLiaDelegate, either the local object or a
 * PrinoLiaDelegate.Stub.Proxy. Callers then use initialize, detect, destroy and getState on that
 * delegate.
 */
package prinolia.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface PrinoLiaCreator extends IInterface{
    PrinoLiaDelegate getDelegate() throws RemoteException;

    abstract class Stub extends Binder implements PrinoLiaCreator {
        public static final int DEFAULT_CODE = 0;

        public static final class Proxy implements PrinoLiaCreator {
            public final IBinder remote;

            /**
             * Keeps the binder that the transaction is sent through and that asBinder hands back.
             */
            public Proxy(IBinder iBinder) {
                remote = iBinder;
            }

            @Override
            public final IBinder asBinder() {
                return remote;
            }

            /**
             * Sends transaction code 1 with only the interface token. A null binder in the reply
             * gives null. A binder from the same process is cast directly; any other is wrapped in
             * an PrinoLiaDelegate proxy.
             */
            @Override
            public final PrinoLiaDelegate getDelegate() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // Standard binder framing puts the interface token first in the data parcel.
                    data.writeInterfaceToken( "com.huawei.hms.videoeditor.ai.prinolia.common.IRemotePrinoLiaCreator");
                    if (!remote.transact(1, data, reply, 0)) {
                        int i = DEFAULT_CODE;
                    }
                    // readException rethrows an exception reported by the remote side before the
                    // binder is read, so a failed call yields no delegate.
                    reply.readException();
                    IBinder binder = reply.readStrongBinder();
                    String str = "com.huawei.hms.videoeditor.ai.prinolia.common.IRemotePrinoLiaDelegate";
                    PrinoLiaDelegate prinoLiaImpl;
                    int i = PrinoLiaDelegate.Stub.DEFAULT_CODE;
                    if (binder == null) {
                        prinoLiaImpl = null;
                    } else {
                        // When the binder lives in this process, queryLocalInterface with the
                        // delegate descriptor returns the object itself, which avoids a proxy
                        // round trip.
                        IInterface localInterface = binder.queryLocalInterface(str);
                        if (localInterface == null || !(localInterface instanceof PrinoLiaDelegate)) {
                            prinoLiaImpl = new PrinoLiaDelegate.Stub.Proxy(binder);
                        } else {
                            prinoLiaImpl = (PrinoLiaDelegate) localInterface;
                        }
                    }
                    return prinoLiaImpl;
                } finally {
                    // Recycling in finally returns both parcels to the pool even when transact or
                    // readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }

}
