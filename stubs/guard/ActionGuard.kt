/*
 * Stand-in for the ahzy ad wrapper's interstitial guard (reached under guard./adguard./interstitial.
 * ActionGuard): shows the interstitial ad of a placement, then runs the action. No ad SDK runs here, so
 * no ad shows and the action runs at once. The renderers also hold an instance as a plain guard object.
 */
package guard

import android.app.Activity

class ActionGuard {
    companion object {
        fun guard(activity: Activity, placement: String, action: () -> Unit) {
            action()
        }
    }
}
