/*
 * FrameLayout base that keeps its Activity and a version string; isVersionOne is true only for
 * exactly "v1" and false for null.
 */
package app.ui;

import android.app.Activity;
import android.widget.FrameLayout;

public abstract class VersionedFrameLayout extends FrameLayout {

    public static final int DEFAULT_TYPE = 0;

    public final Activity activity;

    public final String version;

    public VersionedFrameLayout(Activity activity, String version) {
        super(activity);
        this.activity = activity;
        this.version = version;
    }

    public final boolean isVersionOne() {
        return "v1".equals(version);
    }
}
