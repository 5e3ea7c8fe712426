/*
 * Stand-in for the ahzy ad wrapper's native-ad loader (reached under helper./activity./nativead./
 * app.device.platform.ActivityHelper): loads a native ad of a placement into a container. No ad SDK
 * runs here, so the container stays empty.
 */
package helper

import android.app.Activity
import android.view.ViewGroup

class ActivityHelper(private val activity: Activity) {
    fun loadNativeAd(placementId: String, container: ViewGroup) {
    }
}
