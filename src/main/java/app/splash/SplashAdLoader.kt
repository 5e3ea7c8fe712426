/*
 * Wraps one ATSplashAd for a given placement and ties the loader to a lifecycle owner through
 * SplashAdLifecycleObserver. It routes ad callbacks through a SplashAdListener built from the
 * caller's listener, and it holds the container and the flags that decide whether retryLoad
 * reloads.
 */
package app.splash

import android.app.Activity
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.ahzy.topon.module.splash.SplashAdLifecycleObserver
import com.ahzy.topon.module.splash.TopOnSplashAdActivity
import com.anythink.splashad.api.ATSplashAd
import com.anythink.splashad.api.ATSplashSkipInfo

class SplashAdLoader(
    val mActivity: Activity,
    val mLifecycleOwner: LifecycleOwner,
    mPlacementId: String,
    tolerateTimeout: Int,
    listener: TopOnSplashAdActivity.SplashAdListener?,
    val skipInfo: ATSplashSkipInfo?
) {

    init {
        mLifecycleOwner.lifecycle.addObserver(SplashAdLifecycleObserver(this))
    }

    val splashAd = ATSplashAd(
        mActivity,
        mPlacementId,
        SplashAdListener(this, listener),
        tolerateTimeout
    ).apply {
        setAdSourceStatusListener(AdSourceStatusListener())
    }.also {
        ATSplashAd.entryAdScenario(mPlacementId, null)
    }

    var adContainer: ViewGroup? = null
    var isActive = true
    var waitingToLoad = false

    fun retryLoad() {
        // Loads again only when a reload is pending
        if (waitingToLoad) {
            // Cleared before loading, so repeated calls start only one load until the flag is set
            // again.
            waitingToLoad = false
            isActive = false
            splashAd.loadAd()
        }
    }

    companion object Preloader {
        fun preload(activity: Activity, placementId: String) {
            // Builds a separate ad object with no listener only to start a load; this loader
            // instance is not involved. It passes 10000 in the position where the constructor
            // passes tolerateTimeout.
            ATSplashAd(activity, placementId, null, 10000).loadAd()
        }
    }
}
