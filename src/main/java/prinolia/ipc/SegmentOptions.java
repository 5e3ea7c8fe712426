/*
 * Immutable Parcelable with the settings sent beside an image in PrinoLiaDelegate's initialize and
 * detect: an extras Bundle, width, height, format, rotation and a tag. The writer and the Parcel
 * constructor share field ids 2 to 7, so a new field needs a new id on both sides.
 */
package prinolia.ipc;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.hms.videoeditor.ai.base.BaseParcelable;
import com.huawei.hms.videoeditor.ai.base.ParcelReader;
import com.huawei.hms.videoeditor.ai.base.ParcelWriter;

public final class SegmentOptions extends BaseParcelable{
    public final Bundle extras;
    public final int width;
    public final int height;
    public final int format;
    public final int rotation;
    public final String tag;

    public static final Parcelable.Creator<SegmentOptions> CREATOR = new Parcelable.Creator() {
        public final Object createFromParcel(Parcel parcel) {
            return new SegmentOptions(parcel);
        }

        public final Object[] newArray(int size) {
            return new SegmentOptions[size];
        }
    };

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        ParcelWriter parcelWriter = new ParcelWriter(parcel);
        int index = parcelWriter.writeMarker();
        // Id 2 holds the Bundle, ids 3 to 6 hold width, height, format and rotation in that order,
        // and id 7 holds the tag.
        parcelWriter.writeBundle2(2, extras);
        parcelWriter.writeInt2(3, width);
        parcelWriter.writeInt2(4, height);
        parcelWriter.writeInt2(5, format);
        parcelWriter.writeInt2(6, rotation);
        parcelWriter.writeString2(7, tag);
        parcelWriter.patchLength(index);
    }

    /**
     * Stores the references as given, so a Bundle the caller changes later is what gets written.
     */
    public SegmentOptions(Bundle extras, int width, int height, int format, int rotation, String tag){
        this.extras=extras;
        this.width=width;
        this.height=height;
        this.format=format;
        this.tag=tag;
        this.rotation=rotation;
    }

    public SegmentOptions(Parcel parcel) {
        ParcelReader parcelReader = new ParcelReader(parcel);
        extras = parcelReader.readBundle(2);
        width = parcelReader.readInt(3, 0);
        height = parcelReader.readInt(4, 0);
        format = parcelReader.readInt(5, 0);
        rotation = parcelReader.readInt(6, 0);
        tag=parcelReader.readString(7);
        parcelReader.finish();
    }
}
