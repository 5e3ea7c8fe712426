/*
 * Client side of a Binder interface for a segmentation engine: each call writes the interface
 * token and its argument into a Parcel, sends it with transaction code 1, 2 or 3, rethrows any
 * remote exception, then reads the result. Proxy holds no state but the remote IBinder. Both
 * parcels come from the pool and are recycled in finally, whether the call succeeds or throws.
 */
package app.detector;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

/**
 * Binder interface of the interactive-segmentation engine: init 1, detect 2, release 3.
 */
public interface SegmentDetector extends IInterface {
    /**
     * Written first into every request; the receiving side checks that it matches its own
     * interface name before running the call.
     */
    String DESCRIPTOR = "com.huawei.hms.videoeditor.ai.interactiveseg.common.IRemoteInteractiveSegDelegate";

    int init(SegmentConfig config) throws RemoteException;

    List<MaskData> detect(FrameImage frameImage) throws RemoteException;

    int release() throws RemoteException;

    /**
     * Wraps the remote IBinder given to the constructor.
     */
    final class Proxy implements SegmentDetector {
        public final IBinder remote;

        public Proxy(IBinder iBinder) {
            remote = iBinder;
        }

        @Override
        public IBinder asBinder() {
            return remote;
        }

        @Override
        public int init(SegmentConfig config) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(DESCRIPTOR);
                // The 1 marks a non-null parcelable, as AIDL stubs encode it; a null config throws
                // NullPointerException on the next line.
                data.writeInt(1);
                config.writeToParcel(data, 0);
                // Flags 0 make a blocking two-way call, so the caller's thread waits for the
                // reply.
                remote.transact(1, data, reply, 0);
                // Rethrows an exception the remote side wrote into the reply, before any result is
                // read.
                reply.readException();
                return reply.readInt();
            } finally {
                reply.recycle();
                data.recycle();
            }
        }

        @Override
        public List<MaskData> detect(FrameImage frameImage) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(DESCRIPTOR);
                data.writeInt(1);
                frameImage.writeToParcel(data, 0);
                remote.transact(2, data, reply, 0);
                reply.readException();
                // Reads a count and then that many items; a negative count gives null, not an
                // empty list.
                return reply.createTypedArrayList(MaskData.CREATOR);
            } finally {
                reply.recycle();
                data.recycle();
            }
        }

        @Override
        public int release() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(DESCRIPTOR);
                // Nothing follows the token, since release takes no argument.
                remote.transact(3, data, reply, 0);
                reply.readException();
                return reply.readInt();
            } finally {
                reply.recycle();
                data.recycle();
            }
        }
    }
}
