/*
 * Holds an ID3 URL-link frame, whose id varies from frame to frame, with an optional description
 * and a URL, and moves it across Android Parcels. The id itself is written first and read first,
 * so the parcel constructor can hand it to the superclass before it reads description and url.
 * Writer and reader must keep the same three-string order. equals and hashCode cover all three
 * fields.
 */
package media.id3;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import util.BuildVersion;

public final class UrlFrame extends Id3Frame {

    public static final Parcelable.Creator<UrlFrame> CREATOR = new Parcelable.Creator<UrlFrame>() {
        @Override
        public UrlFrame createFromParcel(Parcel parcel) {
            return new UrlFrame(parcel);
        }

        @Override
        public UrlFrame[] newArray(int i) {
            return new UrlFrame[i];
        }
    };

    @Nullable
    public final String description;

    public final String url;

    public UrlFrame(Parcel parcel) {
        // The id must be read first: it is the first string written, and the superclass
        // constructor needs it before any field is set.
        super(parcel.readString());
        int sdkInt = BuildVersion.SDK_INT;
        this.description = parcel.readString();
        this.url = parcel.readString();
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || UrlFrame.class != obj.getClass()) {
            return false;
        }
        UrlFrame urlFrame = (UrlFrame) obj;
        // id is compared with its own equals, so it must be non-null; the description may be null,
        // as its annotation allows.
        return this.id.equals(urlFrame.id) && BuildVersion.areEqual(this.description, urlFrame.description) && BuildVersion.areEqual(this.url, urlFrame.url);
    }

    @Override
    public final int hashCode() {
        int idHash = androidx.compose.animation.f.a(this.id, 527, 31);
        String str = this.description;
        // Each further field adds its hash to the running total, which is multiplied by 31 before
        // the next field is added; a null description or url adds 0.
        int hashCode = (idHash + (str != null ? str.hashCode() : 0)) * 31;
        String str2 = this.url;
        return hashCode + (str2 != null ? str2.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return this.id + ": url=" + this.url;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.id);
        parcel.writeString(this.description);
        parcel.writeString(this.url);
    }

    /**
     * The caller supplies the id, so this one class can represent URL frames with any id.
     */
    public UrlFrame(String str, @Nullable String str2, String str3) {
        super(str);
        this.description = str2;
        this.url = str3;
    }
}
