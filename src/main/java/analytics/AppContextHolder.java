/*
 * Static holder for the application Context read by the analytics classes.
 */
package analytics;

import android.content.Context;

public final class AppContextHolder {
    public static Context appContext;

    public static Context getContext() {
        return appContext;
    }
}
