/*
 * Stand-in for the AnyThink (TopOn) ad SDK's splash ad listener. The stand-in ATSplashAd loads no ad,
 * so it calls none of its events.
 */
package com.anythink.splashad.api;

public interface ATSplashAdListener {
}
