/*
 * Exposes a constant defaultValue of zero, set in a static initializer that also reads the system
 * display metrics when the class first loads.
 */
package app.util3;

import android.content.res.Resources;
import android.net.Uri;

public final class MaterialsCutInfo {
    public static final int defaultValue;

    static {
        defaultValue = 0;
        float density = Resources.getSystem().getDisplayMetrics().density;
        float density2 = Resources.getSystem().getDisplayMetrics().density;
        Uri.parse("content://com.huawei.videoeditor.provider.materialscut");
    }
}
