/*
 * Immutable parcelable set of options passed with init and segment: a Bundle of extras, a sample
 * size, a thumbnail Bitmap, a quality value, a mirrored flag and a label. Fields are written under
 * ids 2 to 7 and read back by the same ids, with 0 or false as the default when an int or boolean
 * is absent.
 */
package app.peltarel;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.hms.videoeditor.ai.base.ParcelReader;

public final class ImageParams extends com.huawei.hms.videoeditor.ai.base.a_2 {
    /**
     * Every field is final and set only by a constructor, so an instance cannot change after it is
     * built or read.
     */
    public final Bundle extras;
    public final int sampleSize;
    public final Bitmap thumbnail;
    public final int quality;
    public final boolean mirrored;
    public final String label;

    /**
     * Stores the given Bundle and Bitmap references as they are, with no copy.
     */
    public ImageParams(Bundle extras, int sampleSize, Bitmap thumbnail, int quality, boolean mirrored, String label) {
        this.extras = extras;
        this.sampleSize = sampleSize;
        this.thumbnail = thumbnail;
        this.quality = quality;
        this.mirrored = mirrored;
        this.label = label;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        com.huawei.hms.videoeditor.ai.base.b_2 writer = new com.huawei.hms.videoeditor.ai.base.b_2(parcel);
        int j = writer.b();
        writer.d(2, this.extras);
        writer.h(3, this.sampleSize);
        writer.i(4, this.thumbnail, flags);
        writer.h(5, this.quality);
        // The mirrored flag is not written through a writer helper. f(6, 4) is called first, and
        // the flag then goes straight to the underlying parcel as an int, 1 for true and 0 for
        // false.
        writer.f(6, 4);
        ((Parcel) writer.a).writeInt(mirrored ? 1 : 0);
        writer.j(7, this.label);
        writer.c(j);
    }

    public ImageParams(Parcel data) {
        ParcelReader reader = new ParcelReader(data);
        this.extras = reader.h(2);
        this.sampleSize = reader.j(3, 0);
        this.thumbnail = (Bitmap) reader.k(4, Bitmap.CREATOR);
        this.quality = reader.j(5, 0);
        // The value read under id 6, with false as the default, matches the int written for
        // mirrored.
        this.mirrored = reader.g(6, false);
        this.label = reader.b(7);
        reader.d();
    }

    public static final Parcelable.Creator<ImageParams> CREATOR = new Parcelable.Creator() {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            return new ImageParams(parcel);
        }
        @Override
        public final Object[] newArray(int i) {
            return new ImageParams[i];
        }
    };
}
