// Stands in for the human-tracking engine of the service framework's dynamic module
// (com.huawei.hms.videoeditor.daldavia.DaldaViaCreator): a plain engine. Its creator answers
// transaction 1 with a delegate binder; the delegate answers init (1: 0 when the model folder the
// message names exists, else -1), track (2) and detect (3), getVersion (4: 1) and destroy (5: 0).
// A person is what differs from the frame's corner colour: detect answers the box around it; track
// answers it only when a picked point lies inside it. Calls arrive through the project's binder proxies.
package com.huawei.hms.videoeditor.daldavia;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Binder;
import android.os.Parcel;

import com.huawei.hms.videoeditor.ai.base.b_2;

import java.io.File;

import daldavia.BundleMessage;
import daldavia.TrackingResult;

public final class DaldaViaCreator extends Binder {
    public static final String CREATOR_DESCRIPTOR = "com.huawei.hms.videoeditor.ai.daldavia.common.IRemoteDaldaViaCreator";
    public static final String DELEGATE_DESCRIPTOR = "com.huawei.hms.videoeditor.ai.daldavia.common.IRemoteDaldaViaDelegate";

    public static final class Delegate extends Binder {
        public BundleMessage options;
        public TrackingResult lastFrame;
        public boolean initialized;

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            data.enforceInterface(DELEGATE_DESCRIPTOR);
            reply.writeNoException();
            switch (code) {
                case 1:
                    data.readStrongBinder();
                    options = data.readInt() != 0 ? BundleMessage.CREATOR.createFromParcel(data) : null;
                    initialized = options != null && options.message != null && new File(options.message).exists();
                    reply.writeInt(initialized ? 0 : -1);
                    return true;
                case 2:
                case 3:
                    lastFrame = data.readInt() != 0 ? TrackingResult.CREATOR.createFromParcel(data) : null;
                    int[] box = lastFrame == null ? null : findPerson(lastFrame);
                    if (box != null && code == 2 && !picked(box, lastFrame)) {
                        box = null;
                    }
                    if (box == null) {
                        reply.writeInt(0);
                        return true;
                    }
                    reply.writeInt(1);
                    reply.writeInt(1);
                    b_2 writer = new b_2(reply);
                    int start = writer.b();
                    writer.g(3, box[0]);
                    writer.g(4, box[1]);
                    writer.g(5, box[2]);
                    writer.g(6, box[3]);
                    writer.c(start);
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

        private static boolean picked(int[] box, TrackingResult frame) {
            if (frame.keyPoints == null) {
                return false;
            }
            for (Point point : frame.keyPoints) {
                if (point.x >= box[0] && point.x <= box[2] && point.y >= box[1] && point.y <= box[3]) {
                    return true;
                }
            }
            return false;
        }

        /** Left, top, right, bottom of the pixels that differ from the corner's brightness; null when none do. */
        private static int[] findPerson(TrackingResult frame) {
            Bitmap image = frame.image;
            int width = image != null ? image.getWidth() : frame.left;
            int height = image != null ? image.getHeight() : frame.top;
            if (width <= 0 || height <= 0 || (image == null && (frame.maskData == null || frame.maskData.length < width * height))) {
                return null;
            }
            int background = luma(frame, image, width, 0, 0);
            int[] box = {width, height, -1, -1};
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (Math.abs(luma(frame, image, width, x, y) - background) > 32) {
                        box[0] = Math.min(box[0], x);
                        box[1] = Math.min(box[1], y);
                        box[2] = Math.max(box[2], x + 1);
                        box[3] = Math.max(box[3], y + 1);
                    }
                }
            }
            return box[2] < 0 ? null : box;
        }

        private static int luma(TrackingResult frame, Bitmap image, int width, int x, int y) {
            if (image == null) {
                return frame.maskData[y * width + x] & 0xFF;
            }
            int color = image.getPixel(x, y);
            return (Color.red(color) * 299 + Color.green(color) * 587 + Color.blue(color) * 114) / 1000;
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
