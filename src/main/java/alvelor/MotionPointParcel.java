/*
 * Holds one motion vector, made of a start point, an end point and a time value, and serialises it
 * as five raw floats in the order startX, startY, endX, endY, time. createFromParcel reads them
 * back in that same order, so the two must change together. equals and hashCode both cover all
 * five values, so two points with equal coordinates and time compare equal and hash alike.
 */
package alvelor;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public final class MotionPointParcel implements Parcelable {
    @NonNull
    public static final Creator<MotionPointParcel> CREATOR = new Creator<MotionPointParcel>() {

        @Override
        public MotionPointParcel[] newArray(int size) {
            return new MotionPointParcel[size];
        }

        @Override
        public MotionPointParcel createFromParcel(Parcel parcel) {
            MotionPointParcel point = new MotionPointParcel();
            point.startX = parcel.readFloat();
            point.startY = parcel.readFloat();
            point.endX = parcel.readFloat();
            point.endY = parcel.readFloat();
            point.time = parcel.readFloat();
            return point;
        }
    };
    public float endX;
    public float endY;
    public float time;

    public float startX;
    public float startY;

    public MotionPointParcel() {
        super();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if(this == obj) {
            return true;
        }

        if(obj != null) {
            if(this.getClass() != obj.getClass()) {
                return false;
            }

            if(Float.compare(((MotionPointParcel)obj).startX, this.startX) != 0) {
                return false;
            }

            if(Float.compare(((MotionPointParcel)obj).startY, this.startY) != 0) {
                return false;
            }

            if(Float.compare(((MotionPointParcel)obj).endX, this.endX) != 0) {
                return false;
            }

            if(Float.compare(((MotionPointParcel)obj).endY, this.endY) != 0) {
                return false;
            }

            return Float.compare(((MotionPointParcel)obj).time, this.time) == 0;
        }

        return false;
    }

    @Override
    public int hashCode() {
        int hashCode = 0;
        float startX = this.startX;
        // For 0.0f and -0.0f the cast gives 0; any other value uses its raw bits, so 1.0f
        // contributes 1065353216. Both zeros therefore hash to 0 even though equals tells them
        // apart, which is allowed because unequal objects may share a hash.
        int result = ((int)startX);
        if(startX != 0f) {
            result = Float.floatToIntBits(startX);
        }

        float startY = this.startY;
        int result2 = ((int)startY);
        if(startY != 0f) {
            result2 = Float.floatToIntBits(startY);
        }

        float endX = this.endX;
        int result3 = ((int)endX);
        if(endX != 0f) {
            result3 = Float.floatToIntBits(endX);
        }

        float endY = this.endY;
        int result4 = ((int)endY);
        if(endY != 0f) {
            result4 = Float.floatToIntBits(endY);
        }

        // startX is reused to hold time; the time term stays 0 when time is zero.
        startX = this.time;
        if(startX != 0f) {
            hashCode = Float.floatToIntBits(startX);
        }

        // Combines the five terms with multiplier 31, startX first. For example, all fields zero
        // except time = 1.0f gives 1065353216.
        return ((((result * 31 + result2) * 31 + result3) * 31 + result4) * 31) + hashCode;
    }

    @Override
    public String toString() {
        return android.support.v4.media.b_2.c(new StringBuilder("AlveLorMotionPointParcel(").append(this.startX)
                .append(", ").append(this.startY).append(", ").append(this.endX).append(", ").append(this.endY).append(", "), this.time, ")");
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(this.startX);
        dest.writeFloat(this.startY);
        dest.writeFloat(this.endX);
        dest.writeFloat(this.endY);
        dest.writeFloat(this.time);
    }
}
