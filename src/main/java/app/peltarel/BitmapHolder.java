/*
 * Parcelable wrapper for a single Bitmap, used as the element type of the list returned by the
 * remote segment call. The bitmap is written and read under field id 2, so writer and reader must
 * agree on that id.
 */
package app.peltarel;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.hms.videoeditor.ai.base.ParcelReader;

public final class BitmapHolder extends com.huawei.hms.videoeditor.ai.base.a_2 {
    public final Bitmap bitmap;

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        com.huawei.hms.videoeditor.ai.base.b_2 parcelWriter = new com.huawei.hms.videoeditor.ai.base.b_2(parcel);
        // The int returned by b() is passed to c(j) after the field is written, so that pair
        // brackets every field.
        int j = parcelWriter.b();
        parcelWriter.i(2, this.bitmap, flags);
        parcelWriter.c(j);
    }

    public BitmapHolder(Parcel parcel) {
        ParcelReader reader = new ParcelReader(parcel);
        // Reading uses Bitmap.CREATOR under the same id 2 that writeToParcel uses.
        this.bitmap = (Bitmap) reader.k(2, Bitmap.CREATOR);
        reader.d();
    }

    public static final Parcelable.Creator<BitmapHolder> CREATOR = new Parcelable.Creator() {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            return new BitmapHolder(parcel);
        }
        @Override
        public final Object[] newArray(int i) {
            return new BitmapHolder[i];
        }
    };
}
