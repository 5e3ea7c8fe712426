// Stands in for the time-lapse engine of the service framework's dynamic module
// (com.huawei.hms.videoeditor.ai.alvelor.AlveLorCreator): a plain engine. Its creator answers
// transaction 1 with a delegate binder; the delegate answers registerCallback (1: 0 when the model
// file the config names exists, else -1), process (2: the kind of scene in the picture: 1 sky,
// blue-dominant pixels filling a fifth of its top half, 2 water, the same in its bottom half, 3
// both, 0 neither; with the next frame of the time-lapse, the sky rows moved one step right and the
// water rows one step left, a frame marked first starting again at step 0), destroy (3: 0) and
// getState (4: 1). Calls arrive through the project's binder proxies.
package com.huawei.hms.videoeditor.ai.alvelor;

import android.graphics.Bitmap;
import android.os.Binder;
import android.os.Parcel;

import com.huawei.hms.videoeditor.ai.base.b_2;

import java.io.File;
import java.util.ArrayList;

import alvelor.ImageDataParcel;
import alvelor.MotionPointParcel;
import alvelor.TimeLapseConfig;

public final class AlveLorCreator extends Binder {
    public static final String CREATOR_DESCRIPTOR = "com.huawei.hms.videoeditor.ai.alvelor.common.IRemoteAlveLorCreator";
    public static final String DELEGATE_DESCRIPTOR = "com.huawei.hms.videoeditor.ai.alvelor.common.IRemoteAlveLorDelegate";
    /** Pixels a frame moves the sky (and the water) by. */
    public static final int STEP = 2;

    public static final class Delegate extends Binder {
        public TimeLapseConfig config;
        public boolean initialized;
        public int frames;

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            data.enforceInterface(DELEGATE_DESCRIPTOR);
            reply.writeNoException();
            switch (code) {
                case 1:
                    data.readStrongBinder();
                    config = data.readInt() != 0 ? TimeLapseConfig.CREATOR.createFromParcel(data) : null;
                    initialized = config != null && config.label != null && new File(config.label).isFile();
                    reply.writeInt(initialized ? 0 : -1);
                    return true;
                case 2:
                    ImageDataParcel image = data.readInt() != 0 ? ImageDataParcel.CREATOR.createFromParcel(data) : null;
                    if (image == null || image.image == null) {
                        reply.writeTypedList(new ArrayList<MotionPointParcel>());
                        return true;
                    }
                    if (Boolean.TRUE.equals(image.enabled)) {
                        frames = 0;
                    }
                    writeResult(reply, image.image, frames++);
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

    private static boolean isBlue(int p) {
        int r = (p >> 16) & 0xff;
        int g = (p >> 8) & 0xff;
        int b = p & 0xff;
        return b > 100 && b > r + 20 && b >= g;
    }

    /** A typed list of one result, written as the project's TimeLapseResult reads it. */
    private static void writeResult(Parcel reply, Bitmap picture, int frame) {
        int width = picture.getWidth();
        int height = picture.getHeight();
        int[] pixels = new int[width * height];
        picture.getPixels(pixels, 0, width, 0, 0, width, height);
        int half = height / 2;
        int sky = 0;
        int water = 0;
        for (int i = 0; i < pixels.length; i++) {
            if (isBlue(pixels[i])) {
                if (i / width < half) {
                    sky++;
                } else {
                    water++;
                }
            }
        }
        boolean hasSky = sky * 5 >= width * half;
        boolean hasWater = water * 5 >= width * (height - half);
        int kind = (hasSky ? 1 : 0) + (hasWater ? 2 : 0);
        int[] moved = pixels.clone();
        int shift = frame * STEP % Math.max(width, 1);
        for (int y = 0; y < height; y++) {
            boolean upper = y < half;
            if (upper ? !hasSky : !hasWater) {
                continue;
            }
            for (int x = 0; x < width; x++) {
                int from = upper ? (x - shift + width) % width : (x + shift) % width;
                moved[y * width + x] = pixels[y * width + from];
            }
        }
        Bitmap next = Bitmap.createBitmap(moved, width, height, Bitmap.Config.ARGB_8888);
        reply.writeInt(1);
        reply.writeInt(1);
        b_2 writer = new b_2(reply);
        int head = writer.b();
        writer.h(1, kind);
        writer.h(2, height);
        writer.h(3, shift);
        writer.h(4, 0);
        writer.h(5, 0);
        writer.i(6, next, 0);
        writer.k(9, new ArrayList<MotionPointParcel>());
        writer.c(head);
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
