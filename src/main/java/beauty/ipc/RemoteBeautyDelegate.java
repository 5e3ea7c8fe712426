/*
 * Client side of a Binder interface. Each method writes the interface token and then its
 * arguments, and calls transact with its own code: init 1, beautify 2, submitParams 3, detectFaces
 * 4, destroy 7, getVersion 8. It then rethrows any remote exception and reads its result from the
 * reply. BeautyParams and BeautyExtras travel as arguments; results come back as ints, a
 * BeautyStatus or a list of BeautyFrame. Instances come from RemoteBeautyCreator.createDelegate.
 */
package beauty.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.ArrayList;

import wrapper.AppContextWrapper;

public interface RemoteBeautyDelegate extends IInterface {
    /**
     * Every method declares RemoteException because the proxy forwards each call through transact.
     */
    BeautyStatus beautify(BeautyParams beautyParams) throws RemoteException;

    int destroy() throws RemoteException;

    ArrayList detectFaces(BeautyParams beautyParams) throws RemoteException;

    int getVersion() throws RemoteException;

    int init(AppContextWrapper appContextWrapper, BeautyExtras beautyExtras) throws RemoteException;

    int submitParams(BeautyParams beautyParams) throws RemoteException;

    public abstract class RemoteBeautyDelegateStub extends Binder implements RemoteBeautyDelegate {
        public static final int DEFAULT_CODE = 0;

        /**
         * Every method obtains a request parcel and a reply parcel, and recycles the reply and
         * then the request in finally. Both go back to the pool even when a call throws.
         */
        public static final class RemoteBeautyDelegateProxy implements RemoteBeautyDelegate {
            public final IBinder remote;

            public RemoteBeautyDelegateProxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public final IBinder asBinder() {
                return this.remote;
            }

            @Override
            public final BeautyStatus beautify(BeautyParams beautyParams) throws RemoteException {
                BeautyStatus createFromParcel;
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.huawei.hms.videoeditor.ai.beauty.common.IRemoteBeautyDelegate");
                    // The 1 marks a non-null parcelable ahead of its fields. Because the flag is
                    // always 1 and writeToParcel is called directly, beautyParams must not be
                    // null.
                    obtain.writeInt(1);
                    beautyParams.writeToParcel(obtain, 0);
                    if (!this.remote.transact(2, obtain, obtain2, 0)) {
                        int i = RemoteBeautyDelegateStub.DEFAULT_CODE;
                    }
                    obtain2.readException();
                    // The reply carries its own flag. A 0 means no status came back and the method
                    // returns null; any other value is followed by the BeautyStatus fields.
                    if (obtain2.readInt() != 0) {
                        createFromParcel = BeautyStatus.CREATOR.createFromParcel(obtain2);
                    } else {
                        createFromParcel = null;
                    }
                    return createFromParcel;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public final int destroy() throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.huawei.hms.videoeditor.ai.beauty.common.IRemoteBeautyDelegate");
                    // Sends nothing beyond the token; the reply holds one int after the exception
                    // header.
                    if (!this.remote.transact(7, obtain, obtain2, 0)) {
                        int i = RemoteBeautyDelegateStub.DEFAULT_CODE;
                    }
                    obtain2.readException();
                    return obtain2.readInt();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public final ArrayList detectFaces(BeautyParams beautyParams) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.huawei.hms.videoeditor.ai.beauty.common.IRemoteBeautyDelegate");
                    obtain.writeInt(1);
                    beautyParams.writeToParcel(obtain, 0);
                    if (!this.remote.transact(4, obtain, obtain2, 0)) {
                        int i = RemoteBeautyDelegateStub.DEFAULT_CODE;
                    }
                    obtain2.readException();
                    // Builds a typed list of BeautyFrame through its CREATOR. Parcel yields null
                    // instead of a list when the remote side wrote a null list.
                    return obtain2.createTypedArrayList(BeautyFrame.CREATOR);
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public final int getVersion() throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.huawei.hms.videoeditor.ai.beauty.common.IRemoteBeautyDelegate");
                    if (!this.remote.transact(8, obtain, obtain2, 0)) {
                        int i = RemoteBeautyDelegateStub.DEFAULT_CODE;
                    }
                    // The reply layout matches destroy: the exception header, then one int.
                    obtain2.readException();
                    return obtain2.readInt();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public final int init(AppContextWrapper appContextWrapper, BeautyExtras beautyExtras) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.huawei.hms.videoeditor.ai.beauty.common.IRemoteBeautyDelegate");
                    // AppContextWrapper goes in as a binder reference rather than being flattened
                    // into the parcel. It comes before the BeautyExtras flag and fields.
                    obtain.writeStrongBinder(appContextWrapper);
                    // Uses the same non-null flag as beautify, so beautyExtras must not be null
                    // either.
                    obtain.writeInt(1);
                    beautyExtras.writeToParcel(obtain, 0);
                    if (!this.remote.transact(1, obtain, obtain2, 0)) {
                        int i = RemoteBeautyDelegateStub.DEFAULT_CODE;
                    }
                    obtain2.readException();
                    return obtain2.readInt();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public final int submitParams(BeautyParams beautyParams) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.huawei.hms.videoeditor.ai.beauty.common.IRemoteBeautyDelegate");
                    obtain.writeInt(1);
                    beautyParams.writeToParcel(obtain, 0);
                    // Sends the same payload as beautify and detectFaces, but under code 3, and
                    // gets back a single int instead of a status or a frame list.
                    if (!this.remote.transact(3, obtain, obtain2, 0)) {
                        int i = RemoteBeautyDelegateStub.DEFAULT_CODE;
                    }
                    obtain2.readException();
                    return obtain2.readInt();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
        }
    }
}
