/*
 * Stand-in for the ahzy ad wrapper's interstitial guard (the code reaches it as guard., adguard. and
 * interstitial.ActionGuard; guard.ActionGuard is the renderers' own guard object): shows the
 * interstitial ad of a placement, then runs the action. No ad SDK runs here, so
 * no ad shows and the action runs at once.
 */
package interstitial

import android.app.Activity

object ActionGuard {
    fun guard(activity: Activity, placement: String, action: () -> Unit) {
        action()
    }
}
