/*
 * Tracks the resumed activity through a weak reference, so the tracker never keeps a finished
 * activity alive. Only resume and destroy change anything, and the singleton hears them only once
 * it is registered as lifecycle callbacks.
 */
package app.common;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/**
 * The activity in the foreground (weakly held), which a service-framework resolution starts from;
 * it follows the activities once registered with the application.
 */
public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    public static final ActivityTracker instance = new ActivityTracker();

    /**
     * This is null before any resume and after the tracked activity is destroyed.
     */
    public volatile Reference currentActivity;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = new WeakReference<>(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Clears the reference only if the destroyed activity is the tracked one, so a late
        // destroy of an older activity keeps a newer one.
        if (currentActivity != null && currentActivity.get() == activity) {
            currentActivity = null;
        }
    }
}
