/*
 * Mutable Parcelable holding one frame for the remote detect call: raw bytes or a Bitmap, its
 * size, format and rotation, and a list of points. writeToParcel and the Parcel constructor pair
 * the fields by ids 2 through 8. CREATOR rebuilds instances on the receiving side.
 */
package prinolia.ipc;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.hms.videoeditor.ai.base.BaseParcelable;
import com.huawei.hms.videoeditor.ai.base.ParcelReader;
import com.huawei.hms.videoeditor.ai.base.ParcelWriter;

import java.util.List;

public final class SegmentImage extends BaseParcelable{
    public byte[] bytes;
    public int width;
    public int height;
    public int format;
    public int rotation;
    public Bitmap bitmap;
    public List<Point> points;

    public static final Parcelable.Creator<SegmentImage> CREATOR = new Parcelable.Creator() {
        public final Object createFromParcel(Parcel parcel) {
            return new SegmentImage(parcel);
        }

        public final Object[] newArray(int size) {
            return new SegmentImage[size];
        }
    };

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        ParcelWriter parcelWriter = new ParcelWriter(parcel);
        int index = parcelWriter.writeMarker();
        parcelWriter.writeByteArray2(2, bytes);
        parcelWriter.writeInt2(3, width);
        parcelWriter.writeInt2(4, height);
        parcelWriter.writeInt2(5, format);
        parcelWriter.writeInt2(6, rotation);
        // The bitmap receives the caller's flags i; the other fields are written without them.
        parcelWriter.writeBitmap(7, bitmap, i);
        parcelWriter.writeParcelableList(8, points);
        parcelWriter.patchLength(index);
    }

    /**
     * Leaves the array, bitmap and list null and the ints zero; callers fill the public fields
     * before sending.
     */
    public SegmentImage(){}

    public SegmentImage(Parcel parcel) {
        ParcelReader parcelReader = new ParcelReader(parcel);
        bytes = parcelReader.readByteArray(2);
        width = parcelReader.readInt(3, 0);
        height = parcelReader.readInt(4, 0);
        format = parcelReader.readInt(5, 0);
        rotation = parcelReader.readInt(6, 0);
        // Fields are read back in the writer's id order, and Point.CREATOR rebuilds each point of
        // the list.
        bitmap = (Bitmap) parcelReader.readParcelable(7, Bitmap.CREATOR);
        points = parcelReader.readTypedList(8, Point.CREATOR);
        parcelReader.finish();
    }
}
