/*
 * Bundles the settings for one time-lapse request: a mode, a frame rate, a rectangle given by
 * left, top, right and bottom, a list of points, motion points, a label and an extras Bundle. It
 * crosses Binder through writeToParcel and the Parcel constructor, which use matching field
 * numbers 1 to 10. Motion points travel as MotionPointParcel objects. floatPoints is a derived
 * {startX, startY, endX, endY, time} view, rebuilt from them on read, on write and when built from
 * arrays.
 */
package alvelor;

import android.graphics.Point;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.hms.videoeditor.ai.base.ParcelReader;
import com.huawei.hms.videoeditor.ai.base.a_2;
import com.huawei.hms.videoeditor.ai.base.b_2;

import java.util.ArrayList;
import java.util.List;

public final class TimeLapseConfig extends a_2 {
    public static final Parcelable.Creator<TimeLapseConfig> CREATOR = new Parcelable.Creator<TimeLapseConfig>() {

        @Override
        public TimeLapseConfig[] newArray(int size) {
            return new TimeLapseConfig[size];
        }

        @Override
        public TimeLapseConfig createFromParcel(Parcel parcel) {
            return new TimeLapseConfig(parcel);
        }

    };
    public final int mode;
    public final Bundle extras;
    public int frameRate;
    public final float left;
    public final float right;
    public final float top;
    public final float bottom;
    public final List<Point> points;
    public ArrayList<MotionPointParcel> motionPoints;
    public List<float[]> floatPoints;
    public final String label;

    // Converts each motion point into {startX, startY, endX, endY, time}
    public final ArrayList<float[]> getFloatPoints(ArrayList<MotionPointParcel> points) {
        ArrayList<float[]> floatPoints = new ArrayList<>();

        // points must not be null; an empty list yields an empty result.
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
    public final void writeToParcel(Parcel parcel, int flags) {
        b_2 writer = new b_2(parcel);
        int head = writer.b();
        writer.d(1, extras);
        writer.h(2, mode);
        writer.h(3, frameRate);
        // The edges are numbered left 4, top 5, right 6, bottom 7, which differs from the field
        // declaration order; the constructor reads them in this same numbering.
        writer.g(4, left);
        writer.g(5, top);
        writer.g(6, right);
        writer.g(7, bottom);
        writer.k(8, points);

        ArrayList<MotionPointParcel> motionPoints = this.motionPoints;
        writer.k(9, motionPoints);
        // Writing also refreshes floatPoints from motionPoints, so it matches what was just sent.
        floatPoints = this.getFloatPoints(motionPoints);

        writer.j(10, label);
        writer.c(head);
    }

    public TimeLapseConfig(Parcel parcel) {
        super();
        // Immediately overwritten by the value read for field 3.
        frameRate = 60;
        ParcelReader reader = new ParcelReader(parcel);
        extras = reader.h(1);
        mode = reader.j(2, 0);
        frameRate = reader.j(3, 60);
        left = reader.i(4);
        top = reader.i(5);
        right = reader.i(6);
        bottom = reader.i(7);
        points = reader.c(8, Point.CREATOR);
        motionPoints = reader.c(9, MotionPointParcel.CREATOR);
        // floatPoints is not parcelled; it is rebuilt here from the decoded motion points.
        floatPoints = this.getFloatPoints(motionPoints);
        label = reader.b(10);
        reader.d();
    }

    /**
     * Takes the float arrays as given and builds motionPoints, the form that is parcelled, from
     * them (none when there are none).
     */
    public TimeLapseConfig(Bundle extras, int mode, int frameRate, float left, float top, float right, float bottom, ArrayList<Point> points, ArrayList<float[]> floatPoints, String label) {
        super();
        this.frameRate = 60;
        this.extras = extras;
        this.mode = mode;
        this.frameRate = frameRate;
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.points = points;
        this.floatPoints = floatPoints;
        this.motionPoints = new ArrayList<>();
        // Each array must hold at least five floats, or an ArrayIndexOutOfBoundsException is
        // thrown; elements past index 4 are ignored. A null floatPoints leaves motionPoints empty
        // while floatPoints itself stays null.
        for (int index = 0; floatPoints != null && index < floatPoints.size(); index++) {
            MotionPointParcel point = new MotionPointParcel();
            point.startX = floatPoints.get(index)[0];
            point.startY = floatPoints.get(index)[1];
            point.endX = floatPoints.get(index)[2];
            point.endY = floatPoints.get(index)[3];
            point.time = floatPoints.get(index)[4];
            this.motionPoints.add(point);
        }
        this.label = label;
    }
}
