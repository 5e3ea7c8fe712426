/*
 * Pairs a Bundle with a string label so that both travel as one Parcelable argument, as in
 * RemoteDelegate's init and detectFaces calls. writeToParcel puts the bundle under field id 2 and
 * the label under id 3, and the Parcel constructor reads those ids back, so changing one side
 * means changing the other.
 */
package fenrenex;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.hms.videoeditor.ai.base.ParcelReader;
import com.huawei.hms.videoeditor.ai.base.a_2;
import com.huawei.hms.videoeditor.ai.base.b_2;

public final class NamedBundle extends a_2{

    public static final Parcelable.Creator<NamedBundle> CREATOR = new Parcelable.Creator() {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            return new NamedBundle(parcel);
        }

        @Override
        public final Object[] newArray(int size) {
            return new NamedBundle[size];
        }
    };

    public final Bundle bundle;

    public final String label;

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        b_2 parcelWriter = new b_2(dest);
        int preserved = parcelWriter.b();
        parcelWriter.d(2, bundle);
        parcelWriter.j(3, label);
        parcelWriter.c(preserved);
    }

    /**
     * Keeps the given bundle and label for later writing to a parcel.
     */
    public NamedBundle(Bundle bundle, String label){
        this.bundle = bundle;
        this.label = label;
    }

    public NamedBundle(Parcel parcel){
        ParcelReader reader = new ParcelReader(parcel);
        bundle = reader.h(2);
        label = reader.b(3);
        reader.d();
    }
}
