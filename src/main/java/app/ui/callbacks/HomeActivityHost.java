package app.ui.callbacks;

import ai.features.SegmentationListener;

import com.huawei.hms.videoeditor.HomeActivity;

/**
 * The home screen's model-download listener (TimeLapseDownloadListener hands it the time-lapse
 * model's progress, error and success); TaskRunnable kind 2 reads its screen.
 */
public abstract class HomeActivityHost implements SegmentationListener {
    public final HomeActivity activity;

    protected HomeActivityHost(HomeActivity activity) {
        this.activity = activity;
    }
}
