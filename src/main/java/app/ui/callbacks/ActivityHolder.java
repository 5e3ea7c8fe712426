package app.ui.callbacks;

import ai.features.ResultCallback;

import com.huawei.hms.videoeditor.HomeActivity;

/**
 * A task's result callback bound to the home screen that started it (HomeActivityCallback is
 * one): its answers reach that screen.
 */
public abstract class ActivityHolder implements ResultCallback {
    public final HomeActivity activity;

    protected ActivityHolder(HomeActivity activity) {
        this.activity = activity;
    }
}
