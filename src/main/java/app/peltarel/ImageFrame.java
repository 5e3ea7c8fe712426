/*
 * Parcelable holder for one image frame sent to the remote segment call. It carries raw bytes,
 * width, height, left and top offsets, an optional Bitmap and a list of Points. Fields are written
 * under ids 2 to 8 and read back under the same ids, with 0 as the default for absent ints.
 */
package app.peltarel;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.hms.videoeditor.ai.base.ParcelReader;

import java.util.ArrayList;

public final class ImageFrame extends com.huawei.hms.videoeditor.ai.base.a_2 {
    public byte[] data;
    public int width;
    public int height;
    public int left;
    public int top;
    public Bitmap bitmap;
    public ArrayList points;

    /**
     * Leaves every field at its default; callers fill the public fields before the frame is sent.
     */
    public ImageFrame() { }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        com.huawei.hms.videoeditor.ai.base.b_2 writer = new com.huawei.hms.videoeditor.ai.base.b_2(parcel);
        int j = writer.b();
        writer.e(2, this.data);
        writer.h(3, this.width);
        writer.h(4, this.height);
        writer.h(5, this.left);
        writer.h(6, this.top);
        writer.i(7, this.bitmap, flags);
        // Points are read back with Point.CREATOR, so every entry in the list must be a Point.
        writer.k(8, this.points);
        writer.c(j);
    }

    public ImageFrame(Parcel data) {
        ParcelReader reader = new ParcelReader(data);
        this.data = reader.a(2);
        this.width = reader.j(3, 0);
        this.height = reader.j(4, 0);
        this.left = reader.j(5, 0);
        this.top = reader.j(6, 0);
        this.bitmap = (Bitmap) reader.k(7, Bitmap.CREATOR);
        this.points = reader.c(8, Point.CREATOR);
        // d() is called once all fields have been read, matching the c(j) call that closes
        // writeToParcel.
        reader.d();
    }

    public static final Parcelable.Creator<ImageFrame> CREATOR = new Parcelable.Creator() {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            return new ImageFrame(parcel);
        }
        @Override
        public final Object[] newArray(int i) {
            return new ImageFrame[i];
        }
    };
}
