/*
 * Client proxy for the video selection delegate binder interface, covering init, destroy, a model
 * level query and a keyed long query. Each Proxy method writes the interface token and its
 * arguments into a pooled parcel and calls transact with a fixed code. It then rethrows any remote
 * exception through readException, reads one int or long from the reply, and recycles both parcels
 * in finally. The codes 1, 10, 11 and 4, and the order of the arguments, must match what the
 * remote implementation reads.
 */
package videoselection.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import wrapper.AppContextWrapper;

/**
 * 视频选择IPC接口
 */
public interface RemoteVideoSelectionDelegate extends IInterface {

    /**
     * Initialize
     *
     * @param hmsaicontext context wrapper
     * @param hmsaiextras  the parameters
     * @return int int
     */
    int initialize(AppContextWrapper hmsaicontext, VideoSelectionParams hmsaiextras) throws RemoteException;

    /**
     * Destroy
     *
     * @return int int
     */
    int destroy() throws RemoteException;

    /**
     * Get model level;
     *
     * @return int int
     */
    int getModelLevel() throws RemoteException;

    /**
     * Query long
     *
     * @return long
     */
    long queryLong(long id,String key) throws RemoteException;




    /**
     * Binder stub of the delegate.
     */
    public abstract static class Stub extends Binder implements RemoteVideoSelectionDelegate {

        public static final int DEFAULT_CODE = 0;



        /**
         * Wraps a binder obtained from the creator; asBinder returns that binder unchanged.
         */
        public static final class Proxy implements RemoteVideoSelectionDelegate {

            public final IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public final IBinder asBinder() {
                return remote;
            }

            @Override
            public final int initialize(AppContextWrapper hmsaicontext, VideoSelectionParams hmsaiextras) throws RemoteException {
                int i = 1;
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.huawei.hms.videoeditor.ai.videoselection.common.IRemoteVideoSelectionDelegate");
                    // The context wrapper travels as a binder reference rather than as a flattened
                    // copy.
                    obtain.writeStrongBinder(hmsaicontext);
                    // The 1 marks a params object as present before its fields; hmsaiextras must
                    // be non-null, or writeToParcel throws NullPointerException.
                    obtain.writeInt(1);
                    hmsaiextras.writeToParcel(obtain, 0);
                    if (!this.remote.transact(1, obtain, obtain2, 0)) {
                        i = Stub.DEFAULT_CODE;
                    }
                    obtain2.readException();
                    // The result is the int read after the exception header.
                    i = obtain2.readInt();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
                return i;
            }

            @Override
            public final int destroy() throws RemoteException {
                int i = 1;
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {


                  obtain.writeInterfaceToken("com.huawei.hms.videoeditor.ai.videoselection.common.IRemoteVideoSelectionDelegate");
                  // Code 10 selects destroy; the reply holds the exception header and then an int
                  // result.
                  if (!this.remote.transact(10, obtain, obtain2, 0)) {
                        i = Stub.DEFAULT_CODE;
                    }
                   obtain2.readException();
                    i = obtain2.readInt();

                } finally {
                  obtain2.recycle();
                  obtain.recycle();
                }

                return i;
            }

            @Override
            public final int getModelLevel() throws RemoteException {
                int i = 1;
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.huawei.hms.videoeditor.ai.videoselection.common.IRemoteVideoSelectionDelegate");
                    // Code 11 selects the model level query, which is answered with a single int.
                    if (!this.remote.transact(11, obtain, obtain2, 0)) {
                        i = Stub.DEFAULT_CODE;
                    }
                    obtain2.readException();
                    i = obtain2.readInt();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
                return i;
            }

            @Override
            public final long queryLong(long id,String key) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                long j;
                try {

                        obtain.writeInterfaceToken("com.huawei.hms.videoeditor.ai.videoselection.common.IRemoteVideoSelectionDelegate");
                        // The key is written before the id, the reverse of the parameter order, so
                        // the receiver must read a string first and then a long.
                        obtain.writeString(key);
                        obtain.writeLong(id);
                        if (!this.remote.transact(4, obtain, obtain2, 0)) {
                            j = Stub.DEFAULT_CODE;
                        }
                        obtain2.readException();
                        // The long read here is the result; for example, a reply holding 42L makes
                        // queryLong return 42.
                        j = obtain2.readLong();

                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
                return j;
            }



        }
    }
}
