/*
 * Mutable settings object sent as the argument of beautify, detectFaces and submitParams in
 * RemoteBeautyDelegate. Callers fill the public fields after the no-argument constructor.
 * writeToParcel and the Parcel constructor then carry all fifteen fields by ids 1 to 15, in the
 * same ascending order on both sides.
 */
package beauty.ipc;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.hms.videoeditor.ai.base.ParcelReader;
import com.huawei.hms.videoeditor.ai.base.a_2;
import com.huawei.hms.videoeditor.ai.base.b_2;

public final class BeautyParams extends a_2 {
    public static final Parcelable.Creator<BeautyParams> CREATOR = new Parcelable.Creator() {
        @Override
        public final BeautyParams createFromParcel(Parcel parcel) {
            return new BeautyParams(parcel);
        }

        @Override
        public final BeautyParams[] newArray(int i) {
            return new BeautyParams[i];
        }
    };
    public float brightness;
    public float contrast;
    public int filterType;
    public int level;
    public byte[] mask;
    public int mode;
    public float ruddy;
    public float saturation;
    public float sharpen;
    public int shape;
    public float smooth;
    public int style;
    public float warmth;
    public float whiten;
    public int quality;

    /**
     * Int fields go through writer.h, float fields through writer.g, and the mask byte array goes
     * under id 11. Changing a field's type means changing both the writer call here and the
     * matching reader call in the Parcel constructor, keeping the same id.
     */
    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        b_2 writer = new b_2(parcel);
        int writeMarker = writer.b();
        writer.h(1, this.mode);
        writer.h(2, this.level);
        writer.h(3, this.style);
        writer.g(4, this.smooth);
        writer.g(5, this.whiten);
        writer.g(6, this.ruddy);
        writer.g(7, this.contrast);
        writer.g(8, this.saturation);
        writer.g(9, this.sharpen);
        writer.h(10, this.shape);
        writer.e(11, this.mask);
        writer.g(12, this.brightness);
        writer.g(13, this.warmth);
        writer.h(14, this.filterType);
        writer.h(15, this.quality);
        writer.c(writeMarker);
    }

    /**
     * Leaves every field at its Java default: zero for the numbers and null for mask.
     */
    public BeautyParams() {
    }

    /**
     * Each id is read with the call that pairs with its writer call: j for the int fields, i for
     * the float fields and a for the mask.
     */
    public BeautyParams(Parcel parcel) {
        ParcelReader readerHelper1 = new ParcelReader(parcel);
        this.mode = readerHelper1.j(1, 0);
        this.level = readerHelper1.j(2, 0);
        this.style = readerHelper1.j(3, 0);
        this.smooth = readerHelper1.i(4);
        this.whiten = readerHelper1.i(5);
        this.ruddy = readerHelper1.i(6);
        this.contrast = readerHelper1.i(7);
        this.saturation = readerHelper1.i(8);
        this.sharpen = readerHelper1.i(9);
        this.shape = readerHelper1.j(10, 0);
        this.mask = readerHelper1.a(11);
        this.brightness = readerHelper1.i(12);
        this.warmth = readerHelper1.i(13);
        this.filterType = readerHelper1.j(14, 0);
        this.quality = readerHelper1.j(15, 0);
        readerHelper1.d();
    }
}
