/*
 * Width and height pair returned by RemoteBeautyDelegate.beautify and rebuilt from the reply
 * parcel through CREATOR. Both fields are final, so a value cannot change after construction.
 */
package beauty.ipc;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.hms.videoeditor.ai.base.ParcelReader;
import com.huawei.hms.videoeditor.ai.base.a_2;
import com.huawei.hms.videoeditor.ai.base.b_2;

public final class BeautyStatus extends a_2 {
    public static final Parcelable.Creator<BeautyStatus> CREATOR = new Parcelable.Creator() {
        @Override
        public final BeautyStatus createFromParcel(Parcel parcel) {
            return new BeautyStatus(parcel);
        }

        @Override
        public final BeautyStatus[] newArray(int i) {
            return new BeautyStatus[i];
        }
    };
    public final int height;
    public final int width;

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Width goes under id 1 and height under id 2, matching the reads in the Parcel
        // constructor.
        b_2 writer = new b_2(parcel);
        int writeMarker = writer.b();
        writer.h(1, this.width);
        writer.h(2, this.height);
        writer.c(writeMarker);
    }

    /**
     * Sets width to -1 and height to 0, whereas the Parcel constructor takes whatever ids 1 and 2
     * yield.
     */
    public BeautyStatus() {
        this.width = -1;
        this.height = 0;
    }

    public BeautyStatus(Parcel parcel) {
        ParcelReader readerHelper1 = new ParcelReader(parcel);
        this.width = readerHelper1.j(1, 0);
        this.height = readerHelper1.j(2, 0);
        readerHelper1.d();
    }
}
