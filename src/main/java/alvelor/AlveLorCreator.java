/*
 * Defines a Binder interface with a single call that hands out an AlveLorDelegate. It also defines
 * a client-side Proxy that makes that call over an IBinder. The Proxy sends a request holding only
 * the interface descriptor. It then turns the binder in the reply into a usable AlveLorDelegate:
 * either the local object itself or a new AlveLorDelegate.Stub.Proxy.
 */
package alvelor;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface AlveLorCreator extends IInterface {
    AlveLorDelegate getDelegate() throws RemoteException;

    abstract class Stub extends Binder implements AlveLorCreator {
        public static final int DEFAULT_CODE;

        static {
            DEFAULT_CODE = 0;
        }

        public static final class Proxy implements AlveLorCreator {
            public final IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public final IBinder asBinder() {
                return remote;
            }

            @Override
            public final AlveLorDelegate getDelegate() throws RemoteException {
                AlveLorDelegate delegate = null;
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The descriptor token goes first so the receiving side can check that the
                    // request is meant for this interface.
                    parcel.writeInterfaceToken("com.huawei.hms.videoeditor.ai.alvelor.common.IRemoteAlveLorCreator");
                    if (!remote.transact(1, parcel, reply, 0)) {
                        int code = Stub.DEFAULT_CODE;
                    }
                    reply.readException();
                    // A null binder here leaves delegate null, so the caller gets null rather than
                    // an exception when no delegate comes back.
                    IBinder binder = reply.readStrongBinder();
                    int delegateCode = AlveLorDelegate.Stub.DEFAULT_CODE;
                    if (binder != null) {
                        // queryLocalInterface returns the object itself when the binder lives in
                        // this process. Only an object that implements AlveLorDelegate is used
                        // directly; anything else is wrapped in a Proxy that transacts across
                        // processes.
                        IInterface iInterface = binder.queryLocalInterface("com.huawei.hms.videoeditor.ai.alvelor.common.IRemoteAlveLorDelegate");
                        if (iInterface == null || !(iInterface instanceof AlveLorDelegate)) {
                            delegate = new AlveLorDelegate.Stub.Proxy(binder);
                        } else {
                            delegate = (AlveLorDelegate) iInterface;
                        }
                    }
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
                return delegate;
            }
        }
    }
}
