/*
 * Carries a Bundle of extras and a message string across a binder call as a Parcelable;
 * TrackingDelegate.Proxy writes one into every init, track and detect request. CREATOR rebuilds an
 * instance through the Parcel constructor, which reads the same numbered fields that writeToParcel
 * writes.
 */
package daldavia;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.hms.videoeditor.ai.base.ParcelReader;
import com.huawei.hms.videoeditor.ai.base.a_2;
import com.huawei.hms.videoeditor.ai.base.b_2;

public final class BundleMessage extends a_2 {
    public static final Parcelable.Creator<BundleMessage> CREATOR = new Parcelable.Creator() {
        @Override // android.os.Parcelable.Creator
        public final Object createFromParcel(Parcel parcel) {
            return new BundleMessage(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public final Object[] newArray(int size) {
            return new BundleMessage[size];
        }
    };
    public final Bundle extras;
    public final String message;

    /**
     * The numbers 2 and 3 passed here match the ones the Parcel constructor passes for the same
     * fields, so adding or renumbering a field means changing both sides together.
     */
    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        b_2 writer = new b_2(parcel);
        int start = writer.b();
        writer.d(2, this.extras);
        writer.j(3, this.message);
        writer.c(start);
    }

    public BundleMessage(Bundle bundle, String str) {
        this.extras = bundle;
        this.message = str;
    }

    public BundleMessage(Parcel parcel) {
        ParcelReader reader = new ParcelReader(parcel);
        this.extras = reader.h(2);
        this.message = reader.b(3);
        reader.d();
    }
}
