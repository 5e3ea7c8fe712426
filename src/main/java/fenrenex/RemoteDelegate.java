/*
 * Client-side Binder interface for a remote face detector. RemoteDelegateProxy turns each method
 * into one blocking transaction on the wrapped IBinder, each with its own code: init 1,
 * detectFaces 2, getFaces 3, getMetadata 4, getStatus 5, clear 6 and destroy 7. Every call writes
 * the interface token, then any arguments, waits for the reply, rethrows a remote exception and
 * then reads the result. The proxy holds no state besides the binder and checks no call order
 * itself.
 */
package fenrenex;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.huawei.hms.feature.dynamic.IObjectWrapper;

import java.util.ArrayList;
import java.util.HashMap;

public interface RemoteDelegate extends IInterface {

    int init(IObjectWrapper iObjectWrapper, NamedBundle namedBundle) throws RemoteException;

    void clear() throws RemoteException;

    int destroy() throws RemoteException;

    int getStatus() throws RemoteException;

    HashMap getMetadata() throws RemoteException;

    ArrayList detectFaces(BitmapFrame bitmapFrame, NamedBundle namedBundle) throws RemoteException;

    ArrayList getFaces() throws RemoteException;

    public static abstract class RemoteDelegateStub extends Binder implements RemoteDelegate {
        public static final int flags = 0;

        public static final class RemoteDelegateProxy implements RemoteDelegate{

            public final IBinder remote;

            public RemoteDelegateProxy(IBinder remote){
                this.remote = remote;
            }

            @Override
            public final IBinder asBinder() {
                return remote;
            }

            /**
             * Sends the wrapper's binder, or a null binder when iObjectWrapper is null, then
             * namedBundle, and returns the int the service writes back.
             */
            @Override
            public final int init(IObjectWrapper iObjectWrapper, NamedBundle namedBundle) throws RemoteException {
                Parcel data = Parcel.obtain();
                // The parcels are recycled in finally even when transact or readException throws,
                // which returns them to the pool.
                Parcel reply = Parcel.obtain();
                try{
                    data.writeInterfaceToken("com.huawei.hms.videoeditor.ai.fenrenex.common.IRemoteFenreNexDelegate");
                    IBinder asBinder = null;
                    if (iObjectWrapper != null) {
                        asBinder = iObjectWrapper.asBinder();
                    }
                    data.writeStrongBinder(asBinder);
                    // The 1 marks a present parcelable ahead of its fields, as Binder's generated
                    // code expects. namedBundle must not be null, because it is written without a
                    // check.
                    data.writeInt(1);
                    namedBundle.writeToParcel(data, 0);
                    // Flag 0 makes this a two-way call, so reply is filled by the time transact
                    // returns.
                    if (!remote.transact(1, data, reply, 0)) {
                        int ignored = RemoteDelegateStub.flags;
                    }
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 6 sends only the token and reads no result, but it still rethrows a remote
             * exception.
             */
            @Override
            public final void clear() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try{
                    data.writeInterfaceToken("com.huawei.hms.videoeditor.ai.fenrenex.common.IRemoteFenreNexDelegate");
                    if (!remote.transact(6, data, reply, 0)) {
                        int ignored = RemoteDelegateStub.flags;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final int destroy() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try{
                    data.writeInterfaceToken("com.huawei.hms.videoeditor.ai.fenrenex.common.IRemoteFenreNexDelegate");
                    if (!remote.transact(7, data, reply, 0)) {
                        int ignored = RemoteDelegateStub.flags;
                    }
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 5 sends no arguments; the result is the single int in the reply.
             */
            @Override
            public final int getStatus() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try{
                    data.writeInterfaceToken("com.huawei.hms.videoeditor.ai.fenrenex.common.IRemoteFenreNexDelegate");
                    if (!remote.transact(5, data, reply, 0)) {
                        int ignored = RemoteDelegateStub.flags;
                    }
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final HashMap getMetadata() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try{
                    data.writeInterfaceToken("com.huawei.hms.videoeditor.ai.fenrenex.common.IRemoteFenreNexDelegate");
                    if (!remote.transact(4, data, reply, 0)) {
                        int ignored = RemoteDelegateStub.flags;
                    }
                    reply.readException();
                    // Values in the map are resolved with this class's loader, so parcelable
                    // values need classes that this loader can find.
                    return reply.readHashMap(RemoteDelegateProxy.class.getClassLoader());
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final ArrayList detectFaces(BitmapFrame bitmapFrame, NamedBundle namedBundle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try{
                    data.writeInterfaceToken("com.huawei.hms.videoeditor.ai.fenrenex.common.IRemoteFenreNexDelegate");
                    // Each parcelable is preceded by a 1 marker, with the frame first and the
                    // bundle second; this order must match what the service reads. Both arguments
                    // must be non-null.
                    data.writeInt(1);
                    bitmapFrame.writeToParcel(data, 0);
                    data.writeInt(1);
                    namedBundle.writeToParcel(data, 0);
                    if (!remote.transact(2, data, reply, 0)) {
                        int ignored = RemoteDelegateStub.flags;
                    }
                    reply.readException();
                    // FaceResult.CREATOR rebuilds each list element. Parcel returns null instead
                    // of a list when the reply holds a length of -1.
                    return reply.createTypedArrayList(FaceResult.CREATOR);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final ArrayList getFaces() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try{
                    data.writeInterfaceToken("com.huawei.hms.videoeditor.ai.fenrenex.common.IRemoteFenreNexDelegate");
                    if (!remote.transact(3, data, reply, 0)) {
                        int ignored = RemoteDelegateStub.flags;
                    }
                    reply.readException();
                    // Code 3 sends no arguments and decodes the reply the same way as detectFaces.
                    return reply.createTypedArrayList(FaceResult.CREATOR);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
