/*
 * Stand-in for the ahzy common library's AhzySplashActivity: shows the layout, starts the progress,
 * reports the splash ad as loaded with none (no ad SDK runs here, so no ad ever shows), and ends the
 * splash after SPLASH_MILLIS.
 */
package com.ahzy.common.module

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.ahzy.topon.TopOnGlobalCallBack
import com.anythink.core.api.ATAdInfo

abstract class AhzySplashActivity : AppCompatActivity() {

    class AdConfig(val placementIds: Array<String>, val adType: TopOnGlobalCallBack.AdType)

    abstract val layoutId: Int
    abstract val placementId: String
    abstract val adConfigs: List<AdConfig>

    /** True while a splash ad is on screen; never, as no ad shows. */
    var isAdShowing = false
        protected set

    private val handler = Handler(Looper.getMainLooper())
    private val finishSplash = Runnable { onSplashFinished() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutId)
        onStartProgress()
        handler.post { onAdLoadFinished(null) }
        handler.postDelayed(finishSplash, SPLASH_MILLIS)
    }

    /** The platform's signature: a missing id fails where the view is used. */
    @Suppress("UNCHECKED_CAST")
    override fun <T : View?> findViewById(id: Int): T = super.findViewById<T>(id) as T

    open fun onStartProgress() {}

    open fun onAdLoadFinished(info: ATAdInfo?) {}

    open fun onSplashFinished() {}

    override fun onDestroy() {
        handler.removeCallbacks(finishSplash)
        super.onDestroy()
    }

    companion object {
        const val SPLASH_MILLIS = 3000L
    }
}
