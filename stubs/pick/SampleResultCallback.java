// Stand-in for the video-editing UI kit's sampling callback (renamed pick.SampleResultCallback, not served
// by any registry): takes the sampled media as the picker's selection.
package pick;

import android.os.Parcelable;

import com.huawei.hms.videoeditor.ui.mediapick.activity.MediaPickActivity;

import java.util.ArrayList;

public class SampleResultCallback {
    private final MediaPickActivity activity;

    public SampleResultCallback(MediaPickActivity activity) {
        this.activity = activity;
    }

    public void onSampled(ArrayList<Parcelable> media) {
        activity.Y = media;
    }
}
