/*
 * Declares the Binder interface for a time-lapse processing session and its client-side Proxy. The
 * Proxy marshals each call into a Parcel and sends it with a fixed transaction code: 1
 * registerCallback, 2 process, 3 destroy, 4 getState. Each proxy method writes the interface
 * descriptor, then its arguments in a fixed order, and transacts synchronously with flag 0. It
 * then rethrows any exception recorded in the reply and reads the result. The request and reply
 * parcels are obtained per call and recycled in a finally block, so they are released even when
 * the transaction throws.
 */
package alvelor;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.ArrayList;

import wrapper.AppContextWrapper;

public interface AlveLorDelegate extends IInterface {
    /**
     * The returned list holds TimeLapseResult objects; the raw ArrayList type matches what
     * createTypedArrayList yields in the Proxy.
     */
    ArrayList process(ImageDataParcel imageData, TimeLapseConfig config) throws RemoteException;

    int getState() throws RemoteException;

    int destroy() throws RemoteException;

    int registerCallback(AppContextWrapper callback, TimeLapseConfig config) throws RemoteException;

    abstract class Stub extends Binder implements AlveLorDelegate {
        public static final int DEFAULT_CODE;

        static {
            DEFAULT_CODE = 0;
        }

        public static final class Proxy implements AlveLorDelegate {
            public final IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public final IBinder asBinder() {
                return remote;
            }

            @Override
            public final ArrayList process(ImageDataParcel imageData, TimeLapseConfig config) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken("com.huawei.hms.videoeditor.ai.alvelor.common.IRemoteAlveLorDelegate");
                    // The leading 1 marks the following parcelable as present. It is written
                    // unconditionally, so a null imageData or config fails with a
                    // NullPointerException here instead of being sent as absent.
                    parcel.writeInt(1);
                    imageData.writeToParcel(parcel, 0);
                    parcel.writeInt(1);
                    config.writeToParcel(parcel, 0);
                    if (!remote.transact(2, parcel, reply, 0)) {
                        int code = Stub.DEFAULT_CODE;
                    }
                    // readException rethrows an exception the remote side wrote into the reply
                    // before any result is read.
                    reply.readException();
                    // The reply is expected to hold a typed list of TimeLapseResult, each rebuilt
                    // through TimeLapseResult.CREATOR.
                    return reply.createTypedArrayList(TimeLapseResult.CREATOR);
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            @Override
            public final int destroy() throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken("com.huawei.hms.videoeditor.ai.alvelor.common.IRemoteAlveLorDelegate");
                    if (!remote.transact(3, parcel, reply, 0)) {
                        int code = Stub.DEFAULT_CODE;
                    }
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            @Override
            public final int registerCallback(AppContextWrapper appInfo, TimeLapseConfig config) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken("com.huawei.hms.videoeditor.ai.alvelor.common.IRemoteAlveLorDelegate");
                    // The callback travels as a binder reference, so the receiving side gets a
                    // handle it can call back into rather than a copy of the object.
                    parcel.writeStrongBinder(appInfo);
                    parcel.writeInt(1);
                    config.writeToParcel(parcel, 0);
                    // registerCallback uses code 1, the same number getDelegate uses on
                    // AlveLorCreator, but under a different interface descriptor.
                    if (!remote.transact(1, parcel, reply, 0)) {
                        int code = Stub.DEFAULT_CODE;
                    }
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            @Override
            public final int getState() throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken("com.huawei.hms.videoeditor.ai.alvelor.common.IRemoteAlveLorDelegate");
                    if (!remote.transact(4, parcel, reply, 0)) {
                        int code = Stub.DEFAULT_CODE;
                    }
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }
        }
    }
}
