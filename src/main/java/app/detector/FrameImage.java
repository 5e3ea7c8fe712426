package app.detector;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * An image to segment and the alpha map of the user's taps / strokes (none for a video frame),
 * sent as its size, its ARGB pixels and the alpha bytes.
 */
public final class FrameImage implements Parcelable {
    public final int width;
    public final int height;
    public final int[] pixels;
    public final byte[] alpha;

    public static final Parcelable.Creator<FrameImage> CREATOR = new Parcelable.Creator<FrameImage>() {
        public FrameImage createFromParcel(Parcel parcel) {
            return new FrameImage(parcel);
        }

        public FrameImage[] newArray(int size) {
            return new FrameImage[size];
        }
    };

    public FrameImage(Bitmap bitmap, byte[] alphaData) {
        width = bitmap.getWidth();
        height = bitmap.getHeight();
        pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        alpha = alphaData;
    }

    /**
     * A video frame read back from the renderer: square RGBA bytes (512 x 512 for segmentation),
     * with no taps or strokes.
     */
    public FrameImage(byte[] rgba) {
        width = (int) Math.sqrt(rgba.length / 4);
        height = width;
        pixels = new int[width * height];
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = (rgba[i * 4 + 3] & 0xff) << 24 | (rgba[i * 4] & 0xff) << 16 | (rgba[i * 4 + 1] & 0xff) << 8
                    | (rgba[i * 4 + 2] & 0xff);
        }
        alpha = null;
    }

    public FrameImage(Parcel parcel) {
        width = parcel.readInt();
        height = parcel.readInt();
        pixels = parcel.createIntArray();
        alpha = parcel.createByteArray();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(width);
        parcel.writeInt(height);
        parcel.writeIntArray(pixels);
        parcel.writeByteArray(alpha);
    }
}
