/*
 * Carries one input frame and an enabled flag across Binder. It writes them as numbered fields 1
 * and 2 through b_2 and reads them back by the same numbers through ParcelReader in the parcel
 * constructor.
 */
package alvelor;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.hms.videoeditor.ai.base.ParcelReader;
import com.huawei.hms.videoeditor.ai.base.a_2;
import com.huawei.hms.videoeditor.ai.base.b_2;

public final class ImageDataParcel extends a_2 {
    public static final Parcelable.Creator<ImageDataParcel> CREATOR = new Parcelable.Creator<ImageDataParcel>() {

        @Override
        public ImageDataParcel[] newArray(int size) {
            return new ImageDataParcel[size];
        }

        @Override
        public ImageDataParcel createFromParcel(Parcel parcel) {
            return new ImageDataParcel(parcel);
        }
    };
    public Boolean enabled;
    public Bitmap image;

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        b_2 writer = new b_2(parcel);
        int head = writer.b();
        writer.i(1, image, flags);
        // enabled is unboxed here, so a null enabled throws a NullPointerException when the object
        // is written.
        int enabledValue = enabled.booleanValue() ? 1 : 0;
        writer.f(2, 4);
        ((Parcel) writer.a).writeInt(enabledValue);
        writer.c(head);
    }

    /**
     * Fields must be read with the same numbers that writeToParcel uses for them.
     */
    public ImageDataParcel(Parcel parcel) {
        ParcelReader reader = new ParcelReader(parcel);
        image = (Bitmap) reader.k(1, Bitmap.CREATOR);
        enabled = reader.g(2, true);
        reader.d();
    }

    public ImageDataParcel() {
        super();
    }
}
