package highlight;

import com.huawei.hms.videoeditor.HomeActivity;

/**
 * The home screen's highlight cut of a video. Its callback, HighlightsCallback, reaches the screen
 * through the request it belongs to (R8 kept that outer reference under the name this$0): the
 * merged runnables androidx.activity.n_2 (kind 3, an error) and drm.CallbackRunnable (its last
 * case, the highlight found) close the screen's loading dialog from it.
 */
public class HighlightCutRequest {
    public final HomeActivity activity;

    public HighlightCutRequest(HomeActivity activity) {
        this.activity = activity;
    }

    public static class HighlightsCallback {
        public final HighlightCutRequest this$0;

        public HighlightsCallback(HighlightCutRequest request) {
            this.this$0 = request;
        }
    }
}
