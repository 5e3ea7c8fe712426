/*
 * Carries the input of one image-edit call across Binder: raw input bytes, size, offset, strength,
 * source and mask bitmaps, mask bytes and a mode. Fields are written as numbered entries and read
 * back by the same numbers. The writer and the Parcel constructor must therefore keep ids 2 to 11
 * in agreement.
 */
package imageedit;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.hms.videoeditor.ai.base.BaseParcelable;
import com.huawei.hms.videoeditor.ai.base.ParcelReader;
import com.huawei.hms.videoeditor.ai.base.ParcelWriter;

public final class ImageEditRequest extends BaseParcelable {

    /**
     * Parcel and typed list readers use this creator to rebuild instances through the Parcel
     * constructor.
     */
    public static final Parcelable.Creator<ImageEditRequest> CREATOR = new Parcelable.Creator() {
        public final Object createFromParcel(Parcel parcel) {
            return new ImageEditRequest(parcel);
        }

        public final Object[] newArray(int i) {
            return new ImageEditRequest[i];
        }
    };
    public byte[] inputBytes;
    public int width;
    public int height;
    public int offsetX;
    public int offsetY;
    public float strength;
    public Bitmap sourceBitmap;
    public Bitmap maskBitmap;
    public byte[] maskBytes;
    public int mode;

    public void writeToParcel(Parcel parcel, int i) {
        ParcelWriter parcelWriter = new ParcelWriter(parcel);
        // The start position returned here is handed to patchLength after the last field, so every
        // field must be written between these two calls.
        int start = parcelWriter.writeMarker();
        parcelWriter.writeByteArray2(2, this.inputBytes);
        parcelWriter.writeInt2(3, this.width);
        parcelWriter.writeInt2(4, this.height);
        parcelWriter.writeInt2(5, this.offsetX);
        parcelWriter.writeInt2(6, this.offsetY);
        parcelWriter.writeFloat2(7, this.strength);
        // The flags argument i is passed on to both bitmap writes.
        parcelWriter.writeBitmap(8, this.sourceBitmap, i);
        parcelWriter.writeBitmap(9, this.maskBitmap, i);
        parcelWriter.writeByteArray2(10, this.maskBytes);
        parcelWriter.writeInt2(11, this.mode);
        parcelWriter.patchLength(start);
    }

    /**
     * The no-argument constructor leaves every field at its Java default, so callers fill in the
     * fields they need before writing.
     */
    public ImageEditRequest() {
    }

    /**
     * Fields are read back by the same ids writeToParcel uses. A new field needs a fresh id on
     * both sides.
     */
    public ImageEditRequest(Parcel parcel) {
        ParcelReader parcelReader = new ParcelReader(parcel);
        this.inputBytes = parcelReader.readByteArray(2);
        this.width = parcelReader.readInt(3, 0);
        this.height = parcelReader.readInt(4, 0);
        this.offsetX = parcelReader.readInt(5, 0);
        this.offsetY = parcelReader.readInt(6, 0);
        this.strength = parcelReader.readFloat(7);
        this.sourceBitmap = (Bitmap) parcelReader.readParcelable(8, Bitmap.CREATOR);
        this.maskBitmap = (Bitmap) parcelReader.readParcelable(9, Bitmap.CREATOR);
        this.maskBytes = parcelReader.readByteArray(10);
        this.mode = parcelReader.readInt(11, 0);
        parcelReader.finish();
    }
}
