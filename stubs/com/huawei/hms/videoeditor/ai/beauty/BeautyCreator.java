// Stands in for the beauty engine of the service framework's dynamic module
// (com.huawei.hms.videoeditor.ai.beauty.BeautyCreator): a plain engine. Its creator answers
// transaction 1 with a delegate binder; the delegate answers init (1: 0 when the model file the
// extras name exists, else -1), beautify (2: no result), submitParams (3: kept, 0), detectFaces (4: no
// faces), destroy (7: 0) and getVersion (8: 1). Calls arrive through the project's binder proxies.
package com.huawei.hms.videoeditor.ai.beauty;

import android.os.Binder;
import android.os.Parcel;

import java.io.File;
import java.util.ArrayList;

import beauty.ipc.BeautyExtras;
import beauty.ipc.BeautyFrame;
import beauty.ipc.BeautyParams;

public final class BeautyCreator extends Binder {
    public static final String CREATOR_DESCRIPTOR = "com.huawei.hms.videoeditor.ai.beauty.common.IRemoteBeautyCreator";
    public static final String DELEGATE_DESCRIPTOR = "com.huawei.hms.videoeditor.ai.beauty.common.IRemoteBeautyDelegate";

    public static final class Delegate extends Binder {
        public BeautyExtras extras;
        public BeautyParams params;
        public boolean initialized;

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            data.enforceInterface(DELEGATE_DESCRIPTOR);
            reply.writeNoException();
            switch (code) {
                case 1:
                    data.readStrongBinder();
                    extras = data.readInt() != 0 ? BeautyExtras.CREATOR.createFromParcel(data) : null;
                    initialized = extras != null && extras.label != null && new File(extras.label).exists();
                    reply.writeInt(initialized ? 0 : -1);
                    return true;
                case 2:
                    reply.writeInt(0);
                    return true;
                case 3:
                    params = data.readInt() != 0 ? BeautyParams.CREATOR.createFromParcel(data) : null;
                    reply.writeInt(initialized ? 0 : -1);
                    return true;
                case 4:
                    reply.writeTypedList(new ArrayList<BeautyFrame>());
                    return true;
                case 7:
                    initialized = false;
                    reply.writeInt(0);
                    return true;
                case 8:
                    reply.writeInt(1);
                    return true;
                default:
                    return false;
            }
        }
    }

    public final Delegate delegate = new Delegate();

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        if (code != 1) {
            return false;
        }
        data.enforceInterface(CREATOR_DESCRIPTOR);
        reply.writeNoException();
        reply.writeStrongBinder(delegate);
        return true;
    }
}
