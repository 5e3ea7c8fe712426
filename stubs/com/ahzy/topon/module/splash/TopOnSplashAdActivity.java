/*
 * Stand-in for the ahzy TopOn wrapper's splash screen: only its listener type is used (by
 * app.splash.SplashAdLoader). No ad SDK runs here, so no splash ad events come.
 */
package com.ahzy.topon.module.splash;

public final class TopOnSplashAdActivity {
    public interface SplashAdListener {
    }
}
