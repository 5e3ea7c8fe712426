package app.ui.callbacks;

import ai.features.ResultCallback;

import com.huawei.hms.videoeditor.HomeActivity;

/**
 * A task's result callback bound to the home screen that started it (HomeActivityCallback is
 * one): its answers reach that screen (progress, the time-lapse video made from a picture, or an error).
 */
public abstract class ActivityHolder implements ResultCallback {
    public final HomeActivity activity;

    protected ActivityHolder(HomeActivity activity) {
        this.activity = activity;
    }
}
