/*
 * Holds one face detection result read from a parcel: an int type, a box given by left, top, right
 * and bottom, and a score. The Parcel constructor reads field ids 2 through 7 in the same order
 * that writeToParcel writes them. RemoteDelegate's proxy passes CREATOR to createTypedArrayList to
 * turn a reply into a list of these objects.
 */
package fenrenex;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.hms.videoeditor.ai.base.ParcelReader;
import com.huawei.hms.videoeditor.ai.base.a_2;
import com.huawei.hms.videoeditor.ai.base.b_2;

import java.util.ArrayList;

public final class FaceResult extends a_2{

    /**
     * Only a parcel can build an instance here, since the sole constructor takes one.
     */
    public final static Parcelable.Creator<FaceResult> CREATOR = new Parcelable.Creator() {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            return new FaceResult(parcel);
        }

        @Override
        public final Object[] newArray(int size) {
            return new FaceResult[size];
        }
    };

    public final int type;

    public final float left;

    public final float top;

    public final float right;

    public final float bottom;

    public final float score;

    public final ArrayList faces;

    public FaceResult(Parcel parcel){
        faces = new ArrayList();
        ParcelReader parcelReader = new ParcelReader(parcel);
        type = parcelReader.j(2, 0);
        left = parcelReader.i(3);
        top = parcelReader.i(4);
        right = parcelReader.i(5);
        bottom = parcelReader.i(6);
        score = parcelReader.i(7);
        parcelReader.d();
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        b_2 parcelWriter = new b_2(dest);
        int preserved = parcelWriter.b();
        parcelWriter.h(2, type);
        parcelWriter.g(3, left);
        parcelWriter.g(4, top);
        parcelWriter.g(5, right);
        parcelWriter.g(6, bottom);
        parcelWriter.g(7, score);
        parcelWriter.c(preserved);
    }
}
