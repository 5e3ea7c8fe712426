// Stands in for the head-segmentation engine of the service framework's dynamic module
// (com.huawei.hms.videoeditor.prinolia.PrinoLiaCreator): a plain engine. Its creator answers
// transaction 1 with a delegate binder; the delegate answers initialize (1: 0 when the model folder
// the options name exists, else -1), detect (2: one mask marking the pixels whose colour differs
// from the mean colour of the image's border, the person in front of the background; none when no
// pixel differs), destroy (3: 0) and getState (4: 1). Calls arrive through the project's binder proxies.
package com.huawei.hms.videoeditor.prinolia;

import android.os.Binder;
import android.os.Parcel;

import com.huawei.hms.videoeditor.ai.base.ParcelWriter;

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
                    byte[] mask = lastImage == null ? null : segment(lastImage);
                    if (mask == null) {
                        reply.writeTypedList(new ArrayList<ImageBytes>());
                    } else {
                        // a typed list of one ImageBytes, written as the project's parcel reads it
                        reply.writeInt(1);
                        reply.writeInt(1);
                        ParcelWriter writer = new ParcelWriter(reply);
                        int start = writer.writeMarker();
                        writer.writeByteArray2(2, mask);
                        writer.patchLength(start);
                    }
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

    /** The image's ARGB pixels: from its bitmap, or from its RGBA bytes. */
    private static int[] pixels(SegmentImage image) {
        int[] pixels = new int[image.width * image.height];
        if (image.bitmap != null) {
            image.bitmap.getPixels(pixels, 0, image.width, 0, 0, image.width, image.height);
        } else if (image.bytes != null && image.bytes.length >= pixels.length * 4) {
            for (int i = 0; i < pixels.length; i++) {
                pixels[i] = (image.bytes[i * 4 + 3] & 0xff) << 24 | (image.bytes[i * 4] & 0xff) << 16
                    | (image.bytes[i * 4 + 1] & 0xff) << 8 | (image.bytes[i * 4 + 2] & 0xff);
            }
        } else {
            return null;
        }
        return pixels;
    }

    private static byte[] segment(SegmentImage image) {
        int[] pixels = image.width > 0 && image.height > 0 ? pixels(image) : null;
        if (pixels == null) {
            return null;
        }
        long r = 0, g = 0, b = 0;
        int border = 0;
        for (int y = 0; y < image.height; y++) {
            for (int x = 0; x < image.width; x++) {
                if (x == 0 || y == 0 || x == image.width - 1 || y == image.height - 1) {
                    int p = pixels[y * image.width + x];
                    r += (p >> 16) & 0xff;
                    g += (p >> 8) & 0xff;
                    b += p & 0xff;
                    border++;
                }
            }
        }
        byte[] mask = new byte[pixels.length];
        boolean found = false;
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            int d = Math.abs(((p >> 16) & 0xff) - (int) (r / border)) + Math.abs(((p >> 8) & 0xff) - (int) (g / border))
                + Math.abs((p & 0xff) - (int) (b / border));
            if (d > 48) {
                mask[i] = 1;
                found = true;
            }
        }
        return found ? mask : null;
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
