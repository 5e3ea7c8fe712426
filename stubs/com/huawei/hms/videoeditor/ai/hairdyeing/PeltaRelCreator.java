// Stands in for the hair-dyeing engine of the service framework's dynamic module
// (com.huawei.hms.videoeditor.ai.hairdyeing.PeltaRelCreator): a plain engine. Its creator answers
// transaction 1 with a delegate binder; the delegate answers init (1: 0 when the model folder the
// parameters name exists, else -1), segment (2: the image is read, no hair is found), getStatus
// (4: 1) and destroy (5: 0). Calls arrive through the project's binder proxies.
package com.huawei.hms.videoeditor.ai.hairdyeing;

import android.os.Binder;
import android.os.Parcel;

import java.io.File;
import java.util.ArrayList;

import app.peltarel.BitmapHolder;
import app.peltarel.ImageFrame;
import app.peltarel.ImageParams;

public final class PeltaRelCreator extends Binder {
    public static final String CREATOR_DESCRIPTOR = "com.huawei.hms.videoeditor.ai.hairdyeing.common.IRemotePeltaRelCreator";
    public static final String DELEGATE_DESCRIPTOR = "com.huawei.hms.videoeditor.ai.hairdyeing.common.IRemotePeltaRelDelegate";

    public static final class Delegate extends Binder {
        public ImageParams params;
        public ImageFrame lastFrame;
        public boolean initialized;

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            data.enforceInterface(DELEGATE_DESCRIPTOR);
            reply.writeNoException();
            switch (code) {
                case 1:
                    data.readStrongBinder();
                    params = data.readInt() != 0 ? ImageParams.CREATOR.createFromParcel(data) : null;
                    initialized = params != null && params.label != null && new File(params.label).exists();
                    reply.writeInt(initialized ? 0 : -1);
                    return true;
                case 2:
                    lastFrame = data.readInt() != 0 ? ImageFrame.CREATOR.createFromParcel(data) : null;
                    params = data.readInt() != 0 ? ImageParams.CREATOR.createFromParcel(data) : params;
                    reply.writeTypedList(new ArrayList<BitmapHolder>());
                    return true;
                case 4:
                    reply.writeInt(1);
                    return true;
                case 5:
                    initialized = false;
                    reply.writeInt(0);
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
