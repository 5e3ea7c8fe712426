package media.id3;

import android.os.Parcelable;

/**
 * Base of the ID3 frames: the four-character frame id.
 */
public abstract class Id3Frame implements Parcelable {
    public final String id;

    public Id3Frame(String id) {
        this.id = id;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
