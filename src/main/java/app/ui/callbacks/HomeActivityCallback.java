/*
 * Relays progress, success and error reports from a background task to the home activity's UI
 * thread. A runnable is posted for each report only while the activity is still valid. The path
 * given at construction travels with the success result.
 */
package app.ui.callbacks;

import ai.features.ResultCallback;
import androidx.media3.exoplayer.audio.i_2;
import com.huawei.hms.videoeditor.HomeActivity;
import app.util3.Logger2;
public final class HomeActivityCallback extends ActivityHolder {

    public final String path;

    public HomeActivityCallback(HomeActivity activity, String path) {
        super(activity);
        this.path = path;
    }

    @Override
    public void onProgress(final int percent) {
        if (!activity.isActivityValid()) {
            return;
        }
        activity.runOnUiThread(new Tracer(this, percent));
    }

    @Override
    public void onSuccess(Object object) {
        // The cast happens before the validity check, so a non-String result throws even when the
        // activity is already gone.
        final String result = (String) object;
        if (!activity.isActivityValid()) {
            return;
        }
        activity.runOnUiThread(new i_2(1, this, path, result));
    }

    @Override
    public void onError(final int errorCode, String string) {
        // The error is logged before the validity check, so it is recorded even when the UI update
        // is dropped.
        Logger2.error(string);
        if (!activity.isActivityValid()) {
            return;
        }
        activity.runOnUiThread(new TimeLapseHelper(this, errorCode, 1));
    }
}
