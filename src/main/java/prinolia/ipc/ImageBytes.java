/*
 * Carries one byte array across a binder call as a Parcelable; PrinoLiaDelegate's detect rebuilds
 * its reply list of these through CREATOR.
 */
package prinolia.ipc;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.hms.videoeditor.ai.base.BaseParcelable;
import com.huawei.hms.videoeditor.ai.base.ParcelReader;
import com.huawei.hms.videoeditor.ai.base.ParcelWriter;

public final class ImageBytes extends BaseParcelable{

    public final byte[] bytes;
    public static final Parcelable.Creator<ImageBytes> CREATOR = new Parcelable.Creator() {
        public final Object createFromParcel(Parcel parcel) {
            return new ImageBytes(parcel);
        }

        public final Object[] newArray(int size) {
            return new ImageBytes[size];
        }
    };

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        ParcelWriter parcelWriter = new ParcelWriter(parcel);
        // Fields are written between writeMarker and patchLength, which receives the index that
        // writeMarker returned.
        int index = parcelWriter.writeMarker();
        parcelWriter.writeByteArray2(2, bytes);
        parcelWriter.patchLength(index);
    }

    public ImageBytes(Parcel parcel){
        ParcelReader parcelReader = new ParcelReader(parcel);
        // Reads field id 2, the id the writer uses, so the two must change together.
        bytes = parcelReader.readByteArray(2);
        parcelReader.finish();
    }
}
