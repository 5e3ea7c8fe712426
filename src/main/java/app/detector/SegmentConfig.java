/*
 * Parcels the segmentation session options in one fixed order: the bundle, then the model path.
 */
package app.detector;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * The interactive-segmentation session options sent to the engine: the app's bundle and the model path.
 */
public final class SegmentConfig implements Parcelable {
    public final Bundle bundle;
    public final String modelPath;

    public static final Parcelable.Creator<SegmentConfig> CREATOR = new Parcelable.Creator<SegmentConfig>() {
        public SegmentConfig createFromParcel(Parcel parcel) {
            // The bundle is read with this class's loader so that parcelable values inside it can
            // be restored; the read order mirrors writeToParcel.
            return new SegmentConfig(parcel.readBundle(SegmentConfig.class.getClassLoader()), parcel.readString());
        }

        public SegmentConfig[] newArray(int size) {
            return new SegmentConfig[size];
        }
    };

    public SegmentConfig(Bundle bundle, String modelPath) {
        this.bundle = bundle;
        this.modelPath = modelPath;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A null bundle or a null path is written so that it reads back as null.
        parcel.writeBundle(bundle);
        parcel.writeString(modelPath);
    }
}
