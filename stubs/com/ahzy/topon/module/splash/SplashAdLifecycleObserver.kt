/*
 * Stand-in for the ahzy TopOn wrapper's splash-ad lifecycle observer: when the screen comes back to
 * the front, a splash ad load left pending is started (SplashAdLoader.retryLoad).
 */
package com.ahzy.topon.module.splash

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.splash.SplashAdLoader

class SplashAdLifecycleObserver(private val loader: SplashAdLoader) : DefaultLifecycleObserver {
    override fun onResume(owner: LifecycleOwner) {
        loader.retryLoad()
    }
}
