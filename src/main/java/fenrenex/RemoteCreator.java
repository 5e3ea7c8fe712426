/*
 * Binder interface whose single call, getDelegate, hands back the remote object that does the face
 * work. RemoteCreatorProxy wraps a service IBinder, sends getDelegate as transaction 1 and
 * converts the returned binder into a RemoteDelegate, so callers reach RemoteDelegate through this
 * creator.
 */
package fenrenex;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface RemoteCreator extends IInterface{

    RemoteDelegate getDelegate() throws RemoteException;

    public static abstract class RemoteCreatorStub extends Binder implements RemoteCreator{

        public static final int flags = 0;

        public static final class RemoteCreatorProxy implements RemoteCreator{
            public final IBinder remote;

            public RemoteCreatorProxy(IBinder remote){
                this.remote = remote;
            }

            @Override
            public final IBinder asBinder() {
                return remote;
            }

            @Override
            public final RemoteDelegate getDelegate() throws RemoteException {
                // Both parcels come from the shared pool and are recycled in the finally block,
                // even when the call throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try{
                    // The token names the interface so that the receiving stub can reject data
                    // meant for another interface.
                    data.writeInterfaceToken("com.huawei.hms.videoeditor.ai.fenrenex.common.IRemoteFenreNexCreator");
                    if (!remote.transact(1, data, reply, 0)) {
                        int ignored = RemoteCreatorStub.flags;
                    }
                    // Rethrows any exception the service wrote into the reply before the binder is
                    // read.
                    reply.readException();
                    RemoteDelegate asInterface;
                    IBinder strongBinder = reply.readStrongBinder();
                    int ignoredDelegate = RemoteDelegate.RemoteDelegateStub.flags;
                    if (strongBinder == null) {
                        asInterface = null;
                    } else {
                        // A binder in this process that already implements RemoteDelegate is used
                        // directly; any other binder is wrapped in a new RemoteDelegateProxy. A
                        // null binder gives a null delegate.
                        IInterface queryLocalInterface = strongBinder.queryLocalInterface("com.huawei.hms.videoeditor.ai.fenrenex.common.IRemoteFenreNexDelegate");
                        if (queryLocalInterface == null || !(queryLocalInterface instanceof RemoteDelegate)) {
                            queryLocalInterface = new RemoteDelegate.RemoteDelegateStub.RemoteDelegateProxy(strongBinder);
                        }
                        asInterface = (RemoteDelegate) queryLocalInterface;
                    }
                    return asInterface;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

        }
    }
}
