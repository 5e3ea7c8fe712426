// Stands in for the image-edit engine of the service framework's dynamic module
// (com.huawei.hms.mlkit.imageedit.ImageEditCreator): a plain engine. Its creator answers
// transaction 1 with a delegate binder; the delegate answers process (1: 0 when the model file the
// config names exists, else -1), getResults (2: the request's picture with the pixels its mask
// marks, those with a non-zero alpha, filled with the mean colour of the unmarked ones; one result,
// marked successful when any pixel was filled; none without a picture) and getVersion (3: 1).
// Calls arrive through the project's binder proxies.
package com.huawei.hms.mlkit.imageedit;

import android.graphics.Bitmap;
import android.os.Binder;
import android.os.Parcel;

import com.huawei.hms.videoeditor.ai.base.ParcelWriter;

import java.io.File;

import imageedit.ImageEditRequest;
import imageedit.ImageTaskConfig;

public final class ImageEditCreator extends Binder {
    public static final String CREATOR_DESCRIPTOR = "com.huawei.hms.videoeditor.ai.imageedit.common.IRemoteImageEditCreator";
    public static final String DELEGATE_DESCRIPTOR = "com.huawei.hms.videoeditor.ai.imageedit.common.IRemoteImageEditDelegate";

    public static final class Delegate extends Binder {
        public boolean initialized;

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            data.enforceInterface(DELEGATE_DESCRIPTOR);
            switch (code) {
                case 1: {
                    data.readStrongBinder();
                    ImageTaskConfig config = data.readInt() != 0 ? ImageTaskConfig.CREATOR.createFromParcel(data) : null;
                    initialized = config != null && config.taskName != null && new File(config.taskName).isFile();
                    reply.writeNoException();
                    reply.writeInt(initialized ? 0 : -1);
                    return true;
                }
                case 2: {
                    ImageEditRequest request = data.readInt() != 0 ? ImageEditRequest.CREATOR.createFromParcel(data) : null;
                    reply.writeNoException();
                    Bitmap source = request == null ? null : request.sourceBitmap;
                    if (!initialized || source == null) {
                        reply.writeInt(0);
                        return true;
                    }
                    Bitmap result = source.copy(Bitmap.Config.ARGB_8888, true);
                    boolean filled = fill(result, request.maskBitmap);
                    reply.writeInt(1);
                    reply.writeInt(1);
                    ParcelWriter writer = new ParcelWriter(reply);
                    int start = writer.writeMarker();
                    writer.writeBitmap(2, result, 0);
                    writer.writeTag(4, 4);
                    reply.writeInt(filled ? 1 : 0);
                    writer.patchLength(start);
                    return true;
                }
                case 3:
                    reply.writeNoException();
                    reply.writeInt(1);
                    return true;
                default:
                    return false;
            }
        }

        private static boolean fill(Bitmap image, Bitmap mask) {
            if (mask == null || mask.getWidth() != image.getWidth() || mask.getHeight() != image.getHeight()) {
                return false;
            }
            int n = image.getWidth() * image.getHeight();
            int[] pixels = new int[n];
            int[] marks = new int[n];
            image.getPixels(pixels, 0, image.getWidth(), 0, 0, image.getWidth(), image.getHeight());
            mask.getPixels(marks, 0, mask.getWidth(), 0, 0, mask.getWidth(), mask.getHeight());
            long r = 0, g = 0, b = 0;
            int kept = 0;
            for (int i = 0; i < n; i++) {
                if ((marks[i] >>> 24) == 0) {
                    r += (pixels[i] >> 16) & 0xff;
                    g += (pixels[i] >> 8) & 0xff;
                    b += pixels[i] & 0xff;
                    kept++;
                }
            }
            if (kept == n || kept == 0) {
                return false;
            }
            int mean = 0xff000000 | (int) (r / kept) << 16 | (int) (g / kept) << 8 | (int) (b / kept);
            for (int i = 0; i < n; i++) {
                if ((marks[i] >>> 24) != 0) {
                    pixels[i] = mean;
                }
            }
            image.setPixels(pixels, 0, image.getWidth(), 0, 0, image.getWidth(), image.getHeight());
            return true;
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
