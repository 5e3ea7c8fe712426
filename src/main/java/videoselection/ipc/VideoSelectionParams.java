/*
 * Parcelable parameters for video selection, a bundle and a label. writeToParcel writes them under
 * field ids 2 and 3, and the Parcel constructor reads them back; CREATOR calls that constructor
 * when unmarshalling.
 */
package videoselection.ipc;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.hms.videoeditor.ai.base.ParcelReader;
import com.huawei.hms.videoeditor.ai.base.a_2;
import com.huawei.hms.videoeditor.ai.base.b_2;

/**
 * 视频选择算法的相关参数
 */
public final class VideoSelectionParams extends a_2 {

    /**
     * The content bundle
     */
    public final Bundle bundle;
    /**
     * 标签
     */
    public final String label;

    /**
     * Creates Parcelable Creator Object for VideoSelectionParams.
     */
    public static final Parcelable.Creator<VideoSelectionParams> CREATOR = new Parcelable.Creator() {
        // Unmarshalling goes through the Parcel constructor, so both directions share one field
        // layout.
        @Override
        public Object createFromParcel(Parcel source) {
            return new VideoSelectionParams(source);
        }

        @Override
        public Object[] newArray(int size) {
            return new VideoSelectionParams[size];
        }
    };

    /**
     * Write VideoSelectionParams to Parcel.
     */
    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        b_2 parcelWriter = new b_2(dest);
        // The value returned by b() is kept and passed to c() once both fields are written.
        int beginPos = parcelWriter.b();
        // The ids 2 for bundle and 3 for label must match the ids read in the Parcel constructor.
        parcelWriter.d(2, this.bundle);
        parcelWriter.j(3, this.label);
        parcelWriter.c(beginPos);
    }

    /**
     * The constructor of VideoSelectionParams
     *
     * @param bundle 参数
     * @param label 标签
     */
    public VideoSelectionParams(final Bundle bundle, String label) {
        this.bundle = bundle;
        this.label = label;
    }

    /**
     * Read VideoSelectionParams from Parcel Object.
     */
    public VideoSelectionParams(Parcel source) {
        ParcelReader parcelReader = new ParcelReader(source);
        // Reads ids 2 and 3 as writeToParcel writes them; changing an id on one side alone breaks
        // the round trip.
        this.bundle = parcelReader.h(2);
         this.label = parcelReader.b(3);
        parcelReader.d();

    }

}
