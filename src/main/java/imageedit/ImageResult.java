/*
 * Carries one image-edit result back across Binder: an output bitmap, output bytes and a success
 * flag. These are written as numbered entries 2 to 4 and read back by the same numbers. Instances
 * are built here only from a parcel, for example when getResults decodes a reply.
 */
package imageedit;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.hms.videoeditor.ai.base.BaseParcelable;
import com.huawei.hms.videoeditor.ai.base.ParcelReader;
import com.huawei.hms.videoeditor.ai.base.ParcelWriter;

public final class ImageResult extends BaseParcelable {

    public static final Parcelable.Creator<ImageResult> CREATOR = new Parcelable.Creator() {
        public final Object createFromParcel(Parcel parcel) {
            return new ImageResult(parcel);
        }

        public final Object[] newArray(int i) {
            return new ImageResult[i];
        }
    };
    public final Bitmap resultBitmap;
    public final byte[] resultBytes;
    public final boolean success;

    public void writeToParcel(Parcel parcel, int i) {
        ParcelWriter parcelWriter = new ParcelWriter(parcel);
        int start = parcelWriter.writeMarker();
        parcelWriter.writeBitmap(2, this.resultBitmap, i);
        parcelWriter.writeByteArray2(3, this.resultBytes);
        // The flag is written by hand as tag 4 followed by an int, 1 for true and 0 for false,
        // which readBoolean decodes under id 4. For example, a successful result writes 1.
        parcelWriter.writeTag(4, 4);
        ((Parcel) parcelWriter.data).writeInt(this.success ? 1 : 0);
        parcelWriter.patchLength(start);
    }

    public ImageResult(Parcel parcel) {
        ParcelReader parcelReader = new ParcelReader(parcel);
        this.resultBitmap = (Bitmap) parcelReader.readParcelable(2, Bitmap.CREATOR);
        this.resultBytes = parcelReader.readByteArray(3);
        this.success = parcelReader.readBoolean(4, false);
        parcelReader.finish();
    }
}
