/*
 * Holds a float rectangle (left, top, right, bottom) and an optional Bitmap as a Parcelable.
 * TrackingDelegate.Proxy receives lists of these from track and detect. The only constructor reads
 * from a Parcel, so new instances come from unparceling.
 */
package daldavia;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.hms.videoeditor.ai.base.ParcelReader;
import com.huawei.hms.videoeditor.ai.base.a_2;
import com.huawei.hms.videoeditor.ai.base.b_2;

public final class RectBox extends a_2 {
    public static final Parcelable.Creator<RectBox> CREATOR = new Parcelable.Creator() {
        @Override // android.os.Parcelable.Creator
        public final Object createFromParcel(Parcel parcel) {
            return new RectBox(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public final Object[] newArray(int size) {
            return new RectBox[size];
        }
    };
    public final Bitmap bitmap;
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    /**
     * Fields are written under numbers 2 through 6 in the order the Parcel constructor reads them,
     * and flags is passed on for the bitmap.
     */
    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        b_2 writer = new b_2(parcel);
        int start = writer.b();
        writer.i(2, this.bitmap, flags);
        writer.g(3, this.left);
        writer.g(4, this.top);
        writer.g(5, this.right);
        writer.g(6, this.bottom);
        writer.c(start);
    }

    public RectBox(Parcel parcel) {
        ParcelReader reader = new ParcelReader(parcel);
        this.bitmap = (Bitmap) reader.k(2, Bitmap.CREATOR);
        this.left = reader.i(3);
        this.top = reader.i(4);
        this.right = reader.i(5);
        this.bottom = reader.i(6);
        reader.d();
    }
}
