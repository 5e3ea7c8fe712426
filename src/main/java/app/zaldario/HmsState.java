/*
 * Tracks the outcome of an availability resolution and tests whether the com.huawei.android.hsf
 * package is installed as a system app. A failed lookup yields false.
 */
package app.zaldario;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.huawei.hms.adapter.AvailableAdapter;

public final class HmsState {
    public final AvailableAdapter.AvailableCallBack callback = new AvailableAdapter.AvailableCallBack() {
        @Override
        public final void onComplete(final int result) {
            resolving = false;
            available = result == 0;
        }
    };
    public boolean available = false;
    public boolean resolving = false;

    public static boolean isSystemPackage(final Context context) {
        boolean isSystemPkg = false;
        try {
            isSystemPkg = (context.getPackageManager().getPackageInfo("com.huawei.android.hsf", 0).applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
        } catch (Exception e) {
            androidx.collection.b_2.g("isPackageInternal Exception e: ", e);
        }
        return isSystemPkg;
    }
}
