/*
 * Holds the outcome of one time-lapse run: three bitmaps, an integer width, height, offsets and
 * quality, and the motion points found. It is sent over Binder as numbered fields 1 to 9, written
 * by writeToParcel and read back by the Parcel constructor in the same numbering. floatPoints is
 * not sent but is rebuilt from the motion points on both paths.
 */
package alvelor;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.hms.videoeditor.ai.base.ParcelReader;
import com.huawei.hms.videoeditor.ai.base.a_2;
import com.huawei.hms.videoeditor.ai.base.b_2;

import java.util.ArrayList;

public final class TimeLapseResult extends a_2 {
    public static final Parcelable.Creator<TimeLapseResult> CREATOR = new Parcelable.Creator<TimeLapseResult>() {
        @Override
        public TimeLapseResult[] newArray(int size) {
            return new TimeLapseResult[size];
        }

        @Override
        public TimeLapseResult createFromParcel(Parcel parcel) {
            return new TimeLapseResult(parcel);
        }
    };
    public final Bitmap leftImage;
    public final Bitmap middleImage;
    public final Bitmap rightImage;
    public final ArrayList<MotionPointParcel> motionPoints;
    public ArrayList<float[]> floatPoints;
    public final int quality;
    public final int width;
    public final int height;
    public final int offsetX;
    public final int offsetY;

    // Converts each motion point into {startX, startY, endX, endY, time}
    public final ArrayList<float[]> getFloatPoints(ArrayList<MotionPointParcel> points) {
        ArrayList<float[]> floatPoints = new ArrayList<>();

        for(int index = 0; index < points.size(); ++index) {
            floatPoints.add(new float[] {
                    points.get(index).startX,
                    points.get(index).startY,
                    points.get(index).endX,
                    points.get(index).endY,
                    points.get(index).time});
        }

        return floatPoints;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        b_2 writer = new b_2(parcel);
        int head = writer.b();
        // Integers come first as fields 1 to 5, then the three bitmaps as 6 to 8 and the motion
        // points as 9. Changing a number here requires the same change in the constructor.
        writer.h(1, width);
        writer.h(2, height);
        writer.h(3, offsetX);
        writer.h(4, offsetY);
        writer.h(5, quality);
        writer.i(6, leftImage, flags);
        writer.i(7, middleImage, flags);
        writer.i(8, rightImage, flags);
        ArrayList<MotionPointParcel> motionPoints = this.motionPoints;
        writer.k(9, motionPoints);
        floatPoints = this.getFloatPoints(motionPoints);
        writer.c(head);
    }

    public TimeLapseResult(Parcel parcel) {
        super();
        ParcelReader reader = new ParcelReader(parcel);
        width = reader.j(1, 0);
        height = reader.j(2, 0);
        offsetX = reader.j(3, 0);
        offsetY = reader.j(4, 0);
        quality = reader.j(5, 0);
        leftImage = (Bitmap) reader.k(6, Bitmap.CREATOR);
        middleImage = (Bitmap) reader.k(7, Bitmap.CREATOR);
        rightImage = (Bitmap) reader.k(8, Bitmap.CREATOR);
        motionPoints = reader.c(9, MotionPointParcel.CREATOR);
        // floatPoints is filled here from the decoded motion points rather than read from the
        // parcel.
        floatPoints = this.getFloatPoints(motionPoints);
        reader.d();
    }
}
