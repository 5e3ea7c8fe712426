/*
 * Binder interface to a remote tracker with five calls: init, track, detect, getVersion and
 * destroy. Stub.Proxy marshals each call into a request parcel headed by the interface token,
 * sends it under a fixed transaction code, rethrows any remote exception and then reads the
 * result. init sends a context binder and a BundleMessage; track and detect send a TrackingResult
 * and a BundleMessage and get back RectBox lists. The codes and the write order must match the
 * numbering and read order of the service behind the binder.
 */
package daldavia;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import wrapper.AppContextWrapper;

import java.util.ArrayList;

public interface TrackingDelegate extends IInterface {
    int init(AppContextWrapper appContext, BundleMessage bundleMessage) throws RemoteException;

    ArrayList track(TrackingResult trackingResult, BundleMessage bundleMessage) throws RemoteException;

    ArrayList detect(TrackingResult trackingResult, BundleMessage bundleMessage) throws RemoteException;

    int destroy() throws RemoteException;

    int getVersion() throws RemoteException;

    public abstract static class Stub extends Binder implements TrackingDelegate {
        public static final int defaultFlags;

        static {
            defaultFlags = 0;
        }

        /**
         * Each method follows the same pattern: obtain request and reply parcels, write the token
         * and arguments, transact, read the exception header and then the result, and recycle both
         * parcels in finally.
         */
        public static final class Proxy implements TrackingDelegate {

            public final IBinder remote;

            @Override // android.os.IInterface
            public final IBinder asBinder() {
                return this.remote;
            }

            public Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override // daldavia.TrackingDelegate
            public final int init(AppContextWrapper appContext, BundleMessage bundleMessage) throws RemoteException {
                Parcel parsonObtain = Parcel.obtain();
                Parcel parcelObtain = Parcel.obtain();
                try {
                    parsonObtain.writeInterfaceToken("com.huawei.hms.videoeditor.ai.daldavia.common.IRemoteDaldaViaDelegate");
                    parsonObtain.writeStrongBinder(appContext);
                    // The 1 written before each parcelable argument is part of the layout the
                    // receiver reads, so it must stay ahead of the object it precedes.
                    parsonObtain.writeInt(1);
                    bundleMessage.writeToParcel(parsonObtain, 0);
                    if (!this.remote.transact(1, parsonObtain, parcelObtain, 0)) {
                        int i = Stub.defaultFlags;
                    }
                    parcelObtain.readException();
                    // The int result is read only after readException, so a remote failure
                    // surfaces as an exception instead of a value.
                    return parcelObtain.readInt();
                } finally {
                    parcelObtain.recycle();
                    parsonObtain.recycle();
                }
            }

            @Override // daldavia.TrackingDelegate
            public final ArrayList track(TrackingResult trackingResult, BundleMessage bundleMessage) throws RemoteException {
                Parcel parsonObtain = Parcel.obtain();
                Parcel parcelObtain = Parcel.obtain();
                try {
                    parsonObtain.writeInterfaceToken("com.huawei.hms.videoeditor.ai.daldavia.common.IRemoteDaldaViaDelegate");
                    parsonObtain.writeInt(1);
                    trackingResult.writeToParcel(parsonObtain, 0);
                    parsonObtain.writeInt(1);
                    bundleMessage.writeToParcel(parsonObtain, 0);
                    if (!this.remote.transact(2, parsonObtain, parcelObtain, 0)) {
                        int i = Stub.defaultFlags;
                    }
                    parcelObtain.readException();
                    // createTypedArrayList builds the list with RectBox.CREATOR and returns null
                    // when the reply carries a length of -1.
                    return parcelObtain.createTypedArrayList(RectBox.CREATOR);
                } finally {
                    parcelObtain.recycle();
                    parsonObtain.recycle();
                }
            }

            @Override // daldavia.TrackingDelegate
            public final ArrayList detect(TrackingResult trackingResult, BundleMessage bundleMessage) throws RemoteException {
                Parcel parsonObtain = Parcel.obtain();
                Parcel parcelObtain = Parcel.obtain();
                try {
                    parsonObtain.writeInterfaceToken("com.huawei.hms.videoeditor.ai.daldavia.common.IRemoteDaldaViaDelegate");
                    parsonObtain.writeInt(1);
                    trackingResult.writeToParcel(parsonObtain, 0);
                    parsonObtain.writeInt(1);
                    bundleMessage.writeToParcel(parsonObtain, 0);
                    if (!this.remote.transact(3, parsonObtain, parcelObtain, 0)) {
                        int i = Stub.defaultFlags;
                    }
                    parcelObtain.readException();
                    return parcelObtain.createTypedArrayList(RectBox.CREATOR);
                } finally {
                    parcelObtain.recycle();
                    parsonObtain.recycle();
                }
            }

            @Override // daldavia.TrackingDelegate
            public final int destroy() throws RemoteException {
                Parcel parsonObtain = Parcel.obtain();
                Parcel parcelObtain = Parcel.obtain();
                try {
                    parsonObtain.writeInterfaceToken("com.huawei.hms.videoeditor.ai.daldavia.common.IRemoteDaldaViaDelegate");
                    if (!this.remote.transact(5, parsonObtain, parcelObtain, 0)) {
                        int i = Stub.defaultFlags;
                    }
                    parcelObtain.readException();
                    return parcelObtain.readInt();
                } finally {
                    parcelObtain.recycle();
                    parsonObtain.recycle();
                }
            }

            @Override // daldavia.TrackingDelegate
            public final int getVersion() throws RemoteException {
                Parcel parsonObtain = Parcel.obtain();
                Parcel parcelObtain = Parcel.obtain();
                try {
                    parsonObtain.writeInterfaceToken("com.huawei.hms.videoeditor.ai.daldavia.common.IRemoteDaldaViaDelegate");
                    if (!this.remote.transact(4, parsonObtain, parcelObtain, 0)) {
                        int i = Stub.defaultFlags;
                    }
                    parcelObtain.readException();
                    return parcelObtain.readInt();
                } finally {
                    parcelObtain.recycle();
                    parsonObtain.recycle();
                }
            }
        }
    }
}
