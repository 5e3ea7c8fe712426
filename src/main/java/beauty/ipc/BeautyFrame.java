/*
 * Holds a timestamp and a pixel byte array passed between processes.
 * RemoteBeautyDelegate.detectFaces builds its reply list from these through CREATOR.
 */
package beauty.ipc;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.hms.videoeditor.ai.base.ParcelReader;
import com.huawei.hms.videoeditor.ai.base.a_2;
import com.huawei.hms.videoeditor.ai.base.b_2;

public final class BeautyFrame extends a_2 {
    public static final Parcelable.Creator<BeautyFrame> CREATOR = new Parcelable.Creator() {
        @Override
        public final BeautyFrame createFromParcel(Parcel parcel) {
            return new BeautyFrame(parcel);
        }

        @Override
        public final BeautyFrame[] newArray(int i) {
            return new BeautyFrame[i];
        }
    };
    public final byte[] pixels;
    public final int timestamp;

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        b_2 writer = new b_2(parcel);
        int writeMarker = writer.b();
        writer.h(1, this.timestamp);
        writer.e(2, this.pixels);
        writer.c(writeMarker);
    }

    /**
     * This constructor is the only one and it reads from a Parcel, so instances come from CREATOR.
     * Ids 1 and 2 here must match the ones writeToParcel uses.
     */
    public BeautyFrame(Parcel parcel) {
        ParcelReader readerHelper1 = new ParcelReader(parcel);
        this.timestamp = readerHelper1.j(1, 0);
        this.pixels = readerHelper1.a(2);
        readerHelper1.d();
    }
}
