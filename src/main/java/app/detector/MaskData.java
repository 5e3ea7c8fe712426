/*
 * Carries one mask's bytes and its index across a Parcel.
 */
package app.detector;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One mask the engine answers with, and its index.
 */
public final class MaskData implements Parcelable {
    public final byte[] mask;
    public final int index;

    public static final Parcelable.Creator<MaskData> CREATOR = new Parcelable.Creator<MaskData>() {
        public MaskData createFromParcel(Parcel parcel) {
            // Reads the byte array and then the index, in the same order writeToParcel writes
            // them; changing one side alone misreads both fields.
            return new MaskData(parcel.createByteArray(), parcel.readInt());
        }

        public MaskData[] newArray(int size) {
            return new MaskData[size];
        }
    };

    public MaskData(byte[] mask, int index) {
        this.mask = mask;
        this.index = index;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A null mask round-trips as null, because createByteArray returns null for a written null
        // array.
        parcel.writeByteArray(mask);
        parcel.writeInt(index);
    }
}
