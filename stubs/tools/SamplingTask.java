// Stand-in for the video-editing UI kit's media sampling task (renamed tools.SamplingTask, not served by
// any registry): the kit scales picked media down before editing; the engine is not rebuilt, so the
// picked media are handed on as they are.
package tools;

import android.app.Activity;
import android.os.Parcelable;

import java.util.ArrayList;

import pick.SampleResultCallback;

public class SamplingTask {
    public SamplingTask(Activity activity) {
    }

    public void execute(ArrayList<Parcelable> media, SampleResultCallback callback) {
        callback.onSampled(media);
    }
}
