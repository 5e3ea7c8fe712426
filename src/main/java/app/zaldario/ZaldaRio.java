/*
 * Decides whether the mobile services environment is usable and, when it is not, starts a
 * user-facing resolution on the current activity. checkAvailable throttles repeat checks while
 * availability is false, then combines the environment's bypass flag, the system-package test and
 * the adapter's status check. resolveError resets the shared HmsState and launches a resolution
 * whose callback later updates that state. Both methods read and write the hmsAvailable and
 * resolutionShown fields.
 */
package app.zaldario;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;

import app.common.ActivityTracker;
import app.util3.Logger2;
import app.hmsenv.HmsEnvironment;
import app.throttle.CheckThrottle;

import com.huawei.hms.adapter.AvailableAdapter;

import app.video.PreferenceStore;

import java.lang.ref.Reference;

public abstract class ZaldaRio {
    public final PreferenceStore utils;
    public final HmsState state;
    public boolean resolutionShown;
    public boolean hmsAvailable;

    public ZaldaRio() {
        this.hmsAvailable = false;
        this.resolutionShown = false;
        this.state = new HmsState();
        this.utils = new PreferenceStore();
    }

    public final boolean checkAvailable(final Context context, final HmsEnvironment hmsEnv) {
        // Throttling applies only while unavailable: a check within 3000 ms of the last stamped
        // one returns false at once. For example, calls at 10000 ms and 11500 ms of elapsed time
        // give false for the second, while a call at 13100 ms proceeds and stamps a new time.
        if (!this.hmsAvailable) {
            // Skip the check if the previous one was less than 3 seconds ago
            int throttleState = CheckThrottle.state;
            final CheckThrottle throttle = CheckThrottle.Holder.instance;
            final boolean throttled;
            synchronized (throttle) {
                if (SystemClock.elapsedRealtime() - throttle.lastCheckTime < 3000L) {
                    throttled = true;
                } else {
                    throttle.lastCheckTime = SystemClock.elapsedRealtime();
                    Logger2.info("unlock time = " + throttle.lastCheckTime);
                    throttled = false;
                }
            }
            if (throttled) {
                return false;
            }
        }

        // When the system-package test fails, hmsAvailable keeps its previous value rather than
        // being reset.
        if (hmsEnv.bypassHmsCheck()) {
            this.hmsAvailable = hmsEnv.isReady();
        } else if (!HmsState.isSystemPackage(context)) {
            // HSF is not a built-in system package
        } else {
            this.hmsAvailable = new AvailableAdapter(40002300)
                    .isHuaweiMobileServicesAvailable(context) == 0
                    && hmsEnv.isReady();
        }

        // resolutionShown is set at most once per resolution cycle, when processBundle accepts the
        // extras after the resolution callback reported success; resolveError clears it again.
        if (this.hmsAvailable
                && this.state.available
                && !this.resolutionShown
                && PreferenceStore.processBundle(hmsEnv.getExtras())) {
            this.resolutionShown = true;
        }
        return this.hmsAvailable;
    }

    public final synchronized void resolveError(final Context context, final HmsEnvironment hmsEnv) {
        this.resolutionShown = false;
        this.state.available = false;
        if (hmsEnv.bypassHmsCheck()) {
            // nothing to resolve
        } else if (!HmsState.isSystemPackage(context)) {
            // HSF is not a built-in system package
        } else if (new AvailableAdapter(40002300)
                .isHuaweiMobileServicesAvailable(context) == 0) {
            PreferenceStore.processBundle(hmsEnv.getExtras());
        } else if (!this.state.resolving) {
            final AvailableAdapter adapter = new AvailableAdapter(40002300);
            final int status = adapter.isHuaweiMobileServicesAvailable(context);
            if (status != 0 && adapter.isUserResolvableError(status)) {
                final Reference activityRef = ActivityTracker.instance.currentActivity;
                final Activity topActivity = activityRef == null ? null : (Activity) activityRef.get();
                if (topActivity != null && !topActivity.isDestroyed()) {
                    this.state.resolving = true;
                    adapter.startResolution(topActivity, state.callback);
                }
            }
        }
    }
}
