/*
 * Stand-in for the ahzy TopOn wrapper's TopOnGlobalCallBack: only its ad-type enum is used. No ad SDK
 * runs here.
 */
package com.ahzy.topon;

public final class TopOnGlobalCallBack {
    public enum AdType {
        SPLASH, INTERSTITIAL, REWARD, NATIVE
    }
}
