/*
 * Bundles a tracking frame for a binder call: a mask byte array, an integer box (left, top, right,
 * bottom), an optional Bitmap and a list of key points. TrackingDelegate.Proxy writes it into
 * track and detect requests. CREATOR rebuilds instances through the Parcel constructor.
 */
package daldavia;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.hms.videoeditor.ai.base.ParcelReader;
import com.huawei.hms.videoeditor.ai.base.a_2;
import com.huawei.hms.videoeditor.ai.base.b_2;

import java.util.List;

public final class TrackingResult extends a_2 {

    public static final Parcelable.Creator<TrackingResult> CREATOR = new Parcelable.Creator() {
        @Override // android.os.Parcelable.Creator
        public final Object createFromParcel(Parcel parcel) {
            return new TrackingResult(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public final Object[] newArray(int size) {
            return new TrackingResult[size];
        }
    };
    public byte[] maskData;
    public int left;
    public int top;
    public int right;
    public int bottom;
    public Bitmap image;
    public List<Point> keyPoints;

    /**
     * Numbers 2 through 8 match the ones the Parcel constructor reads for each field, so keep the
     * two in step when fields change.
     */
    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        b_2 writer = new b_2(parcel);
        int start = writer.b();
        writer.e(2, this.maskData);
        writer.h(3, this.left);
        writer.h(4, this.top);
        writer.h(5, this.right);
        writer.h(6, this.bottom);
        writer.i(7, this.image, flags);
        writer.k(8, this.keyPoints);
        writer.c(start);
    }

    /**
     * Leaves every field at its Java default (null or 0) for the caller to fill in before the
     * object is parceled.
     */
    public TrackingResult() {
    }

    public TrackingResult(Parcel parcel) {
        ParcelReader reader = new ParcelReader(parcel);
        this.maskData = reader.a(2);
        this.left = reader.j(3, 0);
        this.top = reader.j(4, 0);
        this.right = reader.j(5, 0);
        this.bottom = reader.j(6, 0);
        this.image = (Bitmap) reader.k(7, Bitmap.CREATOR);
        this.keyPoints = reader.c(8, Point.CREATOR);
        reader.d();
    }
}
