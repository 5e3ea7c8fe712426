/*
 * Client side of a binder interface that hands out a TrackingDelegate. A caller wraps the remote
 * IBinder in Stub.Proxy and calls getDelegate, which sends transaction 1 and turns the binder in
 * the reply into a TrackingDelegate. If that binder lives in the same process, the local object is
 * returned directly; otherwise it is wrapped in TrackingDelegate.Stub.Proxy.
 */
package daldavia;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface DelegateCreator extends IInterface {

    public abstract TrackingDelegate getDelegate() throws RemoteException;

    public abstract static class Stub extends Binder implements DelegateCreator {
        public static final int defaultFlags=0;

        public static final class Proxy implements DelegateCreator {

            public final IBinder remote;

            @Override // android.os.IInterface
            public final IBinder asBinder() {
                return this.remote;
            }

            public Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override // daldavia.DelegateCreator
            public final TrackingDelegate getDelegate() throws RemoteException {
                // The first parcel carries the request and the second receives the reply; both are
                // recycled in the finally block, whether the call returns or throws.
                Parcel parsonObtain = Parcel.obtain();
                Parcel parcelObtain = Parcel.obtain();
                try {
                    parsonObtain.writeInterfaceToken("com.huawei.hms.videoeditor.ai.daldavia.common.IRemoteDaldaViaCreator");
                    if (!this.remote.transact(1, parsonObtain, parcelObtain, 0)) {
                        int i = Stub.defaultFlags;
                    }
                    // An exception recorded by the remote side is rethrown here, before the binder
                    // is read from the reply.
                    parcelObtain.readException();
                    IBinder strongBinder = parcelObtain.readStrongBinder();
                    TrackingDelegate delegate = null;
                    int i2 = TrackingDelegate.Stub.defaultFlags;
                    // A null binder in the reply leads to a null return rather than a proxy.
                    if (strongBinder != null) {
                        IInterface iInterfaceQueryLocalInterface = strongBinder.queryLocalInterface("com.huawei.hms.videoeditor.ai.daldavia.common.IRemoteDaldaViaDelegate");
                        // When the binder is a same-process object implementing TrackingDelegate,
                        // it is returned as is, so later calls skip parceling.
                        if (iInterfaceQueryLocalInterface != null && (iInterfaceQueryLocalInterface instanceof TrackingDelegate)) {
                            return (TrackingDelegate) iInterfaceQueryLocalInterface;
                        }
                        TrackingDelegate.Stub.Proxy proxy = new TrackingDelegate.Stub.Proxy(strongBinder);
                        delegate = proxy;
                    }
                    return delegate;
                } finally {
                    parcelObtain.recycle();
                    parsonObtain.recycle();
                }
            }
        }
    }
}
