package app.splash

import com.ahzy.topon.module.splash.TopOnSplashAdActivity
import com.anythink.splashad.api.ATSplashAdListener

/**
 * The splash ad's SDK listener for one SplashAdLoader, handing on to the screen's listener.
 */
class SplashAdListener(
    val loader: SplashAdLoader,
    val listener: TopOnSplashAdActivity.SplashAdListener?
) : ATSplashAdListener
