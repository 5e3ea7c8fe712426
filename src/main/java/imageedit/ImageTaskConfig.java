/*
 * Describes the task sent with each delegate call: a type and a name, an extras bundle, priority,
 * timeout, payload bytes, size and scale. Fields go out as numbered entries 2 to 10, and the
 * Parcel constructor reads them back by the same numbers. Both sides must keep these ids in step.
 */
package imageedit;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.hms.videoeditor.ai.base.BaseParcelable;
import com.huawei.hms.videoeditor.ai.base.ParcelReader;
import com.huawei.hms.videoeditor.ai.base.ParcelWriter;

public final class ImageTaskConfig extends BaseParcelable {

    public static final Parcelable.Creator<ImageTaskConfig> CREATOR = new Parcelable.Creator() {
        public final Object createFromParcel(Parcel parcel) {
            return new ImageTaskConfig(parcel);
        }

        public final Object[] newArray(int i) {
            return new ImageTaskConfig[i];
        }
    };
    public int priority;
    public final Bundle extras;
    public final int taskType;
    public final String taskName;
    public int timeout;
    public byte[] payload;
    public int width;
    public int height;
    public float scale;

    public void writeToParcel(Parcel parcel, int i) {
        ParcelWriter parcelWriter = new ParcelWriter(parcel);
        int start = parcelWriter.writeMarker();
        // The write order follows the ids, not the declaration order: priority is declared first
        // but is written after the type, as id 4.
        parcelWriter.writeBundle2(2, this.extras);
        parcelWriter.writeInt2(3, this.taskType);
        parcelWriter.writeInt2(4, this.priority);
        parcelWriter.writeInt2(5, this.timeout);
        parcelWriter.writeByteArray2(6, this.payload);
        parcelWriter.writeInt2(7, this.width);
        parcelWriter.writeInt2(8, this.height);
        parcelWriter.writeFloat2(9, this.scale);
        parcelWriter.writeString2(10, this.taskName);
        parcelWriter.patchLength(start);
    }

    /**
     * Only type, name and bundle are set here and stay fixed. Priority, timeout, payload, width,
     * height and scale keep their defaults of 0, null and 0.0 until the caller assigns them.
     */
    public ImageTaskConfig(int i, String str, Bundle bundle) {
        this.extras = bundle;
        this.taskType = i;
        this.taskName = str;
    }

    public ImageTaskConfig(Parcel parcel) {
        ParcelReader parcelReader = new ParcelReader(parcel);
        this.extras = parcelReader.readBundle(2);
        this.taskType = parcelReader.readInt(3, 0);
        this.priority = parcelReader.readInt(4, 0);
        this.timeout = parcelReader.readInt(5, 0);
        this.payload = parcelReader.readByteArray(6);
        this.width = parcelReader.readInt(7, 0);
        this.height = parcelReader.readInt(8, 0);
        this.scale = parcelReader.readFloat(9);
        // The name is read last, under id 10, to match the position where writeToParcel puts it.
        this.taskName = parcelReader.readString(10);
        parcelReader.finish();
    }
}
