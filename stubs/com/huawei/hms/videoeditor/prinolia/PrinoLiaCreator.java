// Stands in for the head-segmentation engine of the service framework's dynamic module
// (com.huawei.hms.videoeditor.prinolia.PrinoLiaCreator): a plain engine. Its creator answers
// transaction 1 with a delegate binder; the delegate answers initialize (1: 0 when the model folder
// the options name exists, else -1), detect (2: the image is read, no head is found), destroy (3: 0)
// and getState (4: 1). Calls arrive through the project's binder proxies.
package com.huawei.hms.videoeditor.prinolia;

import android.os.Binder;
import android.os.Parcel;

import java.io.File;
import java.util.ArrayList;

import prinolia.ipc.ImageBytes;
import prinolia.ipc.SegmentImage;
import prinolia.ipc.SegmentOptions;

public final class PrinoLiaCreator extends Binder {
    public static final String CREATOR_DESCRIPTOR = "com.huawei.hms.videoeditor.ai.prinolia.common.IRemotePrinoLiaCreator";
    public static final String DELEGATE_DESCRIPTOR = "com.huawei.hms.videoeditor.ai.prinolia.common.IRemotePrinoLiaDelegate";

    public static final class Delegate extends Binder {
        public SegmentOptions options;
        public SegmentImage lastImage;
        public boolean initialized;

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            data.enforceInterface(DELEGATE_DESCRIPTOR);
            reply.writeNoException();
            switch (code) {
                case 1:
                    data.readStrongBinder();
                    options = data.readInt() != 0 ? SegmentOptions.CREATOR.createFromParcel(data) : null;
                    initialized = options != null && options.tag != null && new File(options.tag).exists();
                    reply.writeInt(initialized ? 0 : -1);
                    return true;
                case 2:
                    lastImage = data.readInt() != 0 ? SegmentImage.CREATOR.createFromParcel(data) : null;
                    reply.writeTypedList(new ArrayList<ImageBytes>());
                    return true;
                case 3:
                    initialized = false;
                    reply.writeInt(0);
                    return true;
                case 4:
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
