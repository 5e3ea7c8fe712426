// Stand-in for the video-editing UI kit's media sampling task (renamed tools.SamplingTask, not served by
// any registry): the kit scales picked media down before editing; the engine is not rebuilt, so the
// picked media are handed on as they are.
package tools;

import android.app.Activity;
import android.os.Parcelable;

import java.util.ArrayList;

import pick.SampleResultCallback;

public class SamplingTask {
    /** The screen, the tip that shows the progress, all picked media and those not yet sampled. */
    public final Activity context;
    public android.widget.TextView tipsView;
    public final java.util.List<Object> allItems = new ArrayList<>();
    public final java.util.List<Object> pendingItems = new ArrayList<>();

    public SamplingTask(Activity activity) {
        this.context = activity;
    }

    public void execute(ArrayList<Parcelable> media, SampleResultCallback callback) {
        callback.onSampled(media);
    }
}
