/*
 * Holds an ID3 private frame, whose id is always PRIV, carrying an owner string and an opaque byte
 * payload, and moves it across Android Parcels. writeToParcel writes owner then bytes, and the
 * parcel constructor reads them back in that same order, so the two must change together. Equality
 * and hashing use the payload's contents, not array identity.
 */
package media.id3;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import java.util.Arrays;

import util.BuildVersion;

public final class PrivateFrame extends Id3Frame {

    public static final Parcelable.Creator<PrivateFrame> CREATOR = new Parcelable.Creator<PrivateFrame>() {
        @Override
        public PrivateFrame createFromParcel(Parcel parcel) {
            return new PrivateFrame(parcel);
        }

        @Override
        public PrivateFrame[] newArray(int i) {
            return new PrivateFrame[i];
        }
    };

    public final String owner;

    public final byte[] privateData;

    /**
     * Reads fields in the order writeToParcel wrote them; the id is not in the parcel because this
     * constructor always passes PRIV.
     */
    public PrivateFrame(Parcel parcel) {
        super("PRIV");
        int sdkInt = BuildVersion.SDK_INT;
        this.owner = parcel.readString();
        this.privateData = parcel.createByteArray();
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || PrivateFrame.class != obj.getClass()) {
            return false;
        }
        PrivateFrame privateFrame = (PrivateFrame) obj;
        // Arrays.equals compares byte contents, so two frames built from separate parcels holding
        // the same bytes are equal.
        return BuildVersion.areEqual(this.owner, privateFrame.owner) && Arrays.equals(this.privateData, privateFrame.privateData);
    }

    @Override
    public final int hashCode() {
        String str = this.owner;
        // Computes 31*(527+ownerHash)+payloadHash with a null owner counting as 0; for example a
        // null owner and an empty array give 527*31+1 = 16338.
        return Arrays.hashCode(this.privateData) + ((527 + (str != null ? str.hashCode() : 0)) * 31);
    }

    @Override
    public final String toString() {
        return this.id + ": owner=" + this.owner;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.owner);
        parcel.writeByteArray(this.privateData);
    }

    public PrivateFrame(String str, byte[] bArr) {
        super("PRIV");
        this.owner = str;
        this.privateData = bArr;
    }
}
