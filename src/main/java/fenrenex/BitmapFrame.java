/*
 * Carries a bitmap and a long timestamp across a Binder call as a Parcelable. writeToParcel stores
 * the bitmap under field id 2 and the timestamp under id 3, and the Parcel constructor reads the
 * same ids back through ParcelReader, so the two sides must keep those ids in step.
 */
package fenrenex;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.hms.videoeditor.ai.base.ParcelReader;
import com.huawei.hms.videoeditor.ai.base.a_2;
import com.huawei.hms.videoeditor.ai.base.b_2;

public final class BitmapFrame extends a_2{

    /**
     * Android uses this creator to rebuild frames from a parcel and to size typed arrays.
     */
    public static final Parcelable.Creator<BitmapFrame> CREATOR = new Parcelable.Creator() {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            return new BitmapFrame(parcel);
        }

        @Override
        public final Object[] newArray(int size) {
            return new BitmapFrame[size];
        }
    };

    public Bitmap bitmap;

    public long timestamp;

    public BitmapFrame(){
    }

    public BitmapFrame(Parcel parcel){
        ParcelReader reader = new ParcelReader(parcel);
        bitmap = (Bitmap) reader.k(2, Bitmap.CREATOR);
        long value;
        // A parcel without field 3 leaves the timestamp at 0 rather than failing.
        if (!reader.a.containsKey(3)) {
            value = 0L;
        } else {
            reader.f(3, 8);
            value = reader.b.readLong();
        }
        timestamp = value;
        reader.d();
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        b_2 parcelWriter = new b_2(dest);
        int preserved = parcelWriter.b();
        parcelWriter.i(2, bitmap, flags);
        long timestamp = this.timestamp;
        parcelWriter.f(3, 8);
        ((Parcel) parcelWriter.a).writeLong(timestamp);
        parcelWriter.c(preserved);
    }
}
