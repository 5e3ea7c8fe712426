/*
 * Client proxy for a remote segmentation engine reached over binder. Each Stub.Proxy method writes
 * the shared interface token and its arguments, then sends a fixed transaction code: 1 for
 * initialize, 2 for detect, 3 for destroy and 4 for getState. A reply starts with a possible
 * remote exception, followed by an int status or, for detect, a typed list of ImageBytes. Codes
 * and argument order must match the receiving side, so a reordered write breaks that call.
 */
package prinolia.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.ArrayList;

import wrapper.AppContextWrapper;

public interface PrinoLiaDelegate extends IInterface{
    int initialize(AppContextWrapper appContextWrapper, SegmentOptions segmentOptions) throws RemoteException;

    ArrayList detect(SegmentImage segmentImage, SegmentOptions segmentOptions) throws RemoteException;

    int destroy() throws RemoteException;

    int getState() throws RemoteException;

    abstract class Stub extends Binder implements PrinoLiaDelegate {
        public static final int DEFAULT_CODE = 0;

        public static final class Proxy implements PrinoLiaDelegate {
            /**
             * The binder that all four calls go through; asBinder returns it unchanged.
             */
            public final IBinder remote;

            public Proxy(IBinder iBinder) {
                remote = iBinder;
            }

            @Override
            public final IBinder asBinder() {
                return remote;
            }

            @Override
            public final int initialize(AppContextWrapper appContextWrapper, SegmentOptions segmentOptions) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.huawei.hms.videoeditor.ai.prinolia.common.IRemotePrinoLiaDelegate");
                    // AppContextWrapper is written as a binder object, so the remote side gets a
                    // handle to it rather than a flattened copy.
                    data.writeStrongBinder(appContextWrapper);
                    // The 1 flags that a non-null parcelable follows, as in the usual binder
                    // layout; segmentOptions is dereferenced without a check, so it must not be
                    // null.
                    data.writeInt(1);
                    segmentOptions.writeToParcel(data, 0);
                    if (!remote.transact(1, data, reply, 0)) {
                        int i = DEFAULT_CODE;
                    }
                    reply.readException();
                    // Returns the int that the remote initialize wrote after the exception header.
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final ArrayList detect(SegmentImage segmentImage, SegmentOptions segmentOptions) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.huawei.hms.videoeditor.ai.prinolia.common.IRemotePrinoLiaDelegate");
                    // Each parcelable argument is preceded by the 1 presence flag: first the
                    // image, then the options, in that order.
                    data.writeInt(1);
                    segmentImage.writeToParcel(data, 0);
                    data.writeInt(1);
                    segmentOptions.writeToParcel(data, 0);
                    if (!remote.transact(2, data, reply, 0)) {
                        int i = DEFAULT_CODE;
                    }
                    reply.readException();
                    // Builds the result list with ImageBytes.CREATOR, one ImageBytes for each
                    // entry the remote side wrote.
                    return reply.createTypedArrayList(ImageBytes.CREATOR);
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
                    data.writeInterfaceToken("com.huawei.hms.videoeditor.ai.prinolia.common.IRemotePrinoLiaDelegate");
                    // Only the token is sent, because destroy takes no arguments.
                    if (!remote.transact(3, data, reply, 0)) {
                        int i = DEFAULT_CODE;
                    }
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final int getState() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.huawei.hms.videoeditor.ai.prinolia.common.IRemotePrinoLiaDelegate");
                    // getState also sends only the token and returns the remote int.
                    if (!remote.transact(4, data, reply, 0)) {
                        int i = DEFAULT_CODE;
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
