// Stands in for the interactive-segmentation engine of the service framework's dynamic module
// (com.huawei.hms.videoeditor.interactiveseg.SegmentCreator): a plain engine. Its creator answers
// transaction 1 with a delegate binder; the delegate answers init (1: 0 when the model file the
// config names exists, else -1), detect (2: one mask marking the pixels whose colour is near the
// mean colour of the tapped / stroked pixels, those with a non-zero alpha byte; a frame with no
// marks, such as a video frame, is segmented by the colour last marked; none when nothing has been
// marked) and release (3: 0). Calls arrive through the project's binder proxies.
package com.huawei.hms.videoeditor.interactiveseg;

import android.os.Binder;
import android.os.Parcel;

import java.io.File;
import java.util.ArrayList;

import app.detector.FrameImage;
import app.detector.MaskData;
import app.detector.SegmentConfig;

public final class SegmentCreator extends Binder {
    public static final String CREATOR_DESCRIPTOR = "com.huawei.hms.videoeditor.ai.interactiveseg.common.IRemoteInteractiveSegCreator";
    public static final String DELEGATE_DESCRIPTOR = "com.huawei.hms.videoeditor.ai.interactiveseg.common.IRemoteInteractiveSegDelegate";

    public static final class Delegate extends Binder {
        public SegmentConfig config;
        public boolean initialized;
        /** Mean colour of the last taps / strokes, followed through later frames without marks. */
        public int[] markedColour;

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            data.enforceInterface(DELEGATE_DESCRIPTOR);
            reply.writeNoException();
            switch (code) {
                case 1:
                    config = data.readInt() != 0 ? SegmentConfig.CREATOR.createFromParcel(data) : null;
                    initialized = config != null && config.modelPath != null && new File(config.modelPath).isFile();
                    reply.writeInt(initialized ? 0 : -1);
                    return true;
                case 2:
                    FrameImage image = data.readInt() != 0 ? FrameImage.CREATOR.createFromParcel(data) : null;
                    reply.writeTypedList(image == null ? new ArrayList<MaskData>() : segment(image));
                    return true;
                case 3:
                    initialized = false;
                    reply.writeInt(0);
                    return true;
                default:
                    return false;
            }
        }

        private ArrayList<MaskData> segment(FrameImage image) {
            ArrayList<MaskData> masks = new ArrayList<>();
            long r = 0, g = 0, b = 0;
            int marked = 0;
            for (int i = 0; i < image.pixels.length && image.alpha != null && i < image.alpha.length; i++) {
                if (image.alpha[i] != 0) {
                    r += (image.pixels[i] >> 16) & 0xff;
                    g += (image.pixels[i] >> 8) & 0xff;
                    b += image.pixels[i] & 0xff;
                    marked++;
                }
            }
            if (marked > 0) {
                markedColour = new int[] {(int) (r / marked), (int) (g / marked), (int) (b / marked)};
            }
            if (markedColour == null) {
                return masks;
            }
            byte[] mask = new byte[image.pixels.length];
            for (int i = 0; i < mask.length; i++) {
                int p = image.pixels[i];
                int d = Math.abs(((p >> 16) & 0xff) - markedColour[0]) + Math.abs(((p >> 8) & 0xff) - markedColour[1])
                        + Math.abs((p & 0xff) - markedColour[2]);
                mask[i] = (byte) (d <= 48 ? 1 : 0);
            }
            masks.add(new MaskData(mask, 0));
            return masks;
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
