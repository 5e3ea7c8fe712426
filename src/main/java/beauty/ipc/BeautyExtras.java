/*
 * Carries a Bundle and a label string across a Binder call; RemoteBeautyDelegate.init sends one
 * right after the context binder. writeToParcel and the Parcel constructor must agree on field
 * ids: 2 for the bundle and 3 for the label.
 */
package beauty.ipc;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.hms.videoeditor.ai.base.ParcelReader;
import com.huawei.hms.videoeditor.ai.base.a_2;
import com.huawei.hms.videoeditor.ai.base.b_2;

public final class BeautyExtras extends a_2 {
    public static final Parcelable.Creator<BeautyExtras> CREATOR = new Parcelable.Creator<BeautyExtras>() {
        @Override
        public final BeautyExtras createFromParcel(Parcel parcel) {
            return new BeautyExtras(parcel);
        }

        @Override
        public final BeautyExtras[] newArray(int i) {
            return new BeautyExtras[i];
        }
    };
    public final Bundle extras;
    public final String label;

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Every field write sits between writer.b() and writer.c(writeMarker), and c() receives
        // the value b() returned. A new field belongs between those two calls, with a fresh id
        // that the Parcel constructor also reads.
        b_2 writer = new b_2(parcel);
        int writeMarker = writer.b();
        writer.d(2, this.extras);
        writer.j(3, this.label);
        writer.c(writeMarker);
    }

    public BeautyExtras(Bundle bundle, String str) {
        this.extras = bundle;
        this.label = str;
    }

    public BeautyExtras(Parcel parcel) {
        ParcelReader readerHelper1 = new ParcelReader(parcel);
        this.extras = readerHelper1.h(2);
        this.label = readerHelper1.b(3);
        readerHelper1.d();
    }
}
