/*
 * Client Proxy for a remote delegate with four calls: init (code 1), segment (code 2), getStatus
 * (code 4) and destroy (code 5). Each call writes the interface token and its arguments into a
 * pooled parcel and transacts synchronously with flags 0. It then rethrows any exception found in
 * the reply, reads the result and recycles both parcels. segment sends an ImageFrame and an
 * ImageParams and gets back a list of BitmapHolder; init sends a context wrapper with an
 * ImageParams; all the other calls return an int.
 */
package app.peltarel;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.ArrayList;

import wrapper.AppContextWrapper;

public interface IRemotePeltaRelDelegate extends IInterface {
    /**
     * The returned list holds one BitmapHolder for each element the remote side writes.
     */
    ArrayList segment(ImageFrame imageFrame, ImageParams imageParams) throws RemoteException;

    int init(AppContextWrapper iObjectWrapper, ImageParams imageParams) throws RemoteException;

    int destroy() throws RemoteException;

    int getStatus() throws RemoteException;

    abstract class Stub extends Binder implements IRemotePeltaRelDelegate {

        /**
         * Passed as the transact flags; 0 means a two-way call that blocks until the reply
         * arrives.
         */
        public static final int defaultCode = 0;

        public static final class Proxy implements IRemotePeltaRelDelegate {
            public final IBinder remote;

            public Proxy(IBinder iBinder) {
                remote = iBinder;
            }

            @Override
            public final IBinder asBinder() {
                return this.remote;
            }

            @Override
            public final ArrayList segment(ImageFrame imageFrame, ImageParams imageParams) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.huawei.hms.videoeditor.ai.hairdyeing.common.IRemotePeltaRelDelegate");
                    // The 1 written before each parcelable marks it as present for the reading
                    // side. imageFrame and imageParams must be non-null, because their
                    // writeToParcel is called directly.
                    data.writeInt(1);
                    imageFrame.writeToParcel(data, 0);
                    data.writeInt(1);
                    imageParams.writeToParcel(data, 0);
                    if (!this.remote.transact(2, data, reply, Stub.defaultCode)) {
                        int code = Stub.defaultCode;
                    }
                    reply.readException();
                    // The list is rebuilt through BitmapHolder.CREATOR, so the remote side must
                    // write BitmapHolder-shaped entries.
                    return reply.createTypedArrayList(BitmapHolder.CREATOR);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final int init(AppContextWrapper iObjectWrapper, ImageParams imageParams) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.huawei.hms.videoeditor.ai.hairdyeing.common.IRemotePeltaRelDelegate");
                    // The wrapper is written as a binder object, with no presence int before it,
                    // unlike the parcelable that follows.
                    data.writeStrongBinder(iObjectWrapper);
                    data.writeInt(1);
                    imageParams.writeToParcel(data, 0);
                    if (!this.remote.transact(1, data, reply, Stub.defaultCode)) {
                        int code = Stub.defaultCode;
                    }
                    reply.readException();
                    // The int is read only after readException, so a remote failure throws instead
                    // of returning a value.
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final int destroy() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.huawei.hms.videoeditor.ai.hairdyeing.common.IRemotePeltaRelDelegate");
                    // Transaction codes must match the remote side's numbering; destroy uses 5 and
                    // getStatus uses 4.
                    if (!this.remote.transact(5, data, reply, Stub.defaultCode)) {
                        int code = Stub.defaultCode;
                    }
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final int getStatus() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.huawei.hms.videoeditor.ai.hairdyeing.common.IRemotePeltaRelDelegate");
                    if (!this.remote.transact(4, data, reply, Stub.defaultCode)) {
                        int code = Stub.defaultCode;
                    }
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
