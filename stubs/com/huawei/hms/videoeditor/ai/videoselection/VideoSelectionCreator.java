// Stands in for the video-selection (highlights) engine of the service framework's dynamic module
// (com.huawei.hms.videoeditor.ai.videoselection.VideoSelectionCreator): a plain engine. Its creator
// answers transaction 1 with a delegate binder; the delegate answers initialize (1: 0 when the model
// file the parameters name exists, else -1), queryLong (4: no highlight found, 0), destroy (10: 0)
// and getModelLevel (11: 1). Calls arrive through the project's binder proxies.
package com.huawei.hms.videoeditor.ai.videoselection;

import android.os.Binder;
import android.os.Parcel;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import videoselection.ipc.VideoSelectionParams;

public final class VideoSelectionCreator extends Binder {
    public static final String CREATOR_DESCRIPTOR = "com.huawei.hms.videoeditor.ai.videoselection.common.IRemoteVideoSelectionCreator";
    public static final String DELEGATE_DESCRIPTOR = "com.huawei.hms.videoeditor.ai.videoselection.common.IRemoteVideoSelectionDelegate";

    public static final class Delegate extends Binder {
        public VideoSelectionParams params;
        public boolean initialized;
        public final List<String> queries = new CopyOnWriteArrayList<>();

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            data.enforceInterface(DELEGATE_DESCRIPTOR);
            reply.writeNoException();
            switch (code) {
                case 1:
                    data.readStrongBinder();
                    params = data.readInt() != 0 ? VideoSelectionParams.CREATOR.createFromParcel(data) : null;
                    initialized = params != null && params.label != null && new File(params.label).exists();
                    reply.writeInt(initialized ? 0 : -1);
                    return true;
                case 4:
                    String key = data.readString();
                    long timeout = data.readLong();
                    queries.add(key + "@" + timeout);
                    reply.writeLong(0L);
                    return true;
                case 10:
                    initialized = false;
                    reply.writeInt(0);
                    return true;
                case 11:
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
