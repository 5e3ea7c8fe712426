// Stands in for the hair-dyeing engine of the service framework's dynamic module
// (com.huawei.hms.videoeditor.ai.hairdyeing.PeltaRelCreator): a plain engine. Its creator answers
// transaction 1 with a delegate binder; the delegate answers init (1: 0 when the model folder the
// parameters name exists, else -1), segment (2: the hair, the image's opaque dark pixels, takes the
// colour image's pixel at the same place (scaled to the image); one dyed bitmap comes back, none when
// no pixel is hair), getStatus (4: 1) and destroy (5: 0). Calls arrive through the project's binder
// proxies.
package com.huawei.hms.videoeditor.ai.hairdyeing;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Binder;
import android.os.Parcel;

import java.io.File;
import java.util.ArrayList;

import app.peltarel.BitmapHolder;
import com.huawei.hms.videoeditor.ai.base.b_2;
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
                    Bitmap dyed = lastFrame == null || params == null ? null : dye(lastFrame.bitmap, params.thumbnail);
                    if (dyed == null) {
                        reply.writeTypedList(new ArrayList<BitmapHolder>());
                    } else {
                        // a typed list of one BitmapHolder, written as the project's parcel reads it
                        reply.writeInt(1);
                        reply.writeInt(1);
                        b_2 writer = new b_2(reply);
                        int start = writer.b();
                        writer.i(2, dyed, 0);
                        writer.c(start);
                    }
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

    /** The image with its hair pixels in the colour image's colours; null when no pixel is hair. */
    static Bitmap dye(Bitmap image, Bitmap colour) {
        if (image == null || colour == null) {
            return null;
        }
        int width = image.getWidth();
        int height = image.getHeight();
        int[] pixels = new int[width * height];
        image.getPixels(pixels, 0, width, 0, 0, width, height);
        boolean found = false;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int pixel = pixels[y * width + x];
                int luma = (Color.red(pixel) * 299 + Color.green(pixel) * 587 + Color.blue(pixel) * 114) / 1000;
                if (Color.alpha(pixel) == 255 && luma < 64) {
                    pixels[y * width + x] = colour.getPixel(x * colour.getWidth() / width, y * colour.getHeight() / height);
                    found = true;
                }
            }
        }
        return found ? Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888) : null;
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
