/*
 * Declares the Binder interface of a remote image-edit delegate, with client-side marshalling in
 * the nested Proxy. The transaction codes are 1 for process, 2 for getResults and 3 for
 * getVersion. Each call writes the delegate's interface token, sends its arguments in a fixed
 * order, then reads the exception header and the reply. The remote service must read the arguments
 * in that same order and under those codes. Parcels are taken from the pool and recycled after
 * every call.
 */
package imageedit;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.huawei.hms.feature.dynamic.IObjectWrapper;

import java.util.ArrayList;

public interface IImageEditDelegate extends IInterface {

    abstract class Stub extends Binder implements IImageEditDelegate {

        public static final int defaultCode = 0;

        public static final class Proxy implements IImageEditDelegate {
            public final IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public int process(IObjectWrapper IObjectWrapper, ImageTaskConfig imageTaskConfig) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel parcel2 = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken("com.huawei.hms.videoeditor.ai.imageedit.common.IRemoteImageEditDelegate");
                    // A null wrapper is sent as a null binder rather than omitted, so the argument
                    // layout stays the same.
                    parcel.writeStrongBinder(IObjectWrapper != null ? IObjectWrapper.asBinder() : null);
                    // The 1 marks a present config. There is no null check here, so a null
                    // imageTaskConfig throws a NullPointerException before anything is sent.
                    parcel.writeInt(1);
                    imageTaskConfig.writeToParcel(parcel, 0);
                    if (!this.remote.transact(1, parcel, parcel2, 0)) {
                        int code = Stub.defaultCode;
                    }
                    parcel2.readException();
                    // The int reply is returned unchanged; its meaning is defined by the remote
                    // side.
                    return parcel2.readInt();
                } finally {
                    parcel2.recycle();
                    parcel.recycle();
                }
            }

            @Override
            public int getVersion() throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel parcel2 = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken("com.huawei.hms.videoeditor.ai.imageedit.common.IRemoteImageEditDelegate");
                    if (!this.remote.transact(3, parcel, parcel2, 0)) {
                        int code = Stub.defaultCode;
                    }
                    parcel2.readException();
                    return parcel2.readInt();
                } finally {
                    parcel2.recycle();
                    parcel.recycle();
                }
            }

            @Override
            public ArrayList getResults(ImageEditRequest imageEditRequest, ImageTaskConfig imageTaskConfig) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel parcel2 = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken("com.huawei.hms.videoeditor.ai.imageedit.common.IRemoteImageEditDelegate");
                    // The request is optional: a leading 1 means a request follows and a 0 stands
                    // for null. This is the usual AIDL layout for a nullable parcelable.
                    if (imageEditRequest != null) {
                        parcel.writeInt(1);
                        imageEditRequest.writeToParcel(parcel, 0);
                    } else {
                        parcel.writeInt(0);
                    }
                    // The config, unlike the request, is always marked present and written, so it
                    // must not be null.
                    parcel.writeInt(1);
                    imageTaskConfig.writeToParcel(parcel, 0);
                    if (!this.remote.transact(2, parcel, parcel2, 0)) {
                        int code = Stub.defaultCode;
                    }
                    parcel2.readException();
                    // The reply is decoded as a typed list of ImageResult through its CREATOR, in
                    // the order the remote side wrote the entries.
                    return parcel2.createTypedArrayList(ImageResult.CREATOR);
                } finally {
                    parcel2.recycle();
                    parcel.recycle();
                }
            }
        }
    }

    ArrayList getResults(ImageEditRequest imageEditRequest, ImageTaskConfig imageTaskConfig) throws RemoteException;

    int getVersion() throws RemoteException;

    int process(IObjectWrapper IObjectWrapper, ImageTaskConfig imageTaskConfig) throws RemoteException;

}
