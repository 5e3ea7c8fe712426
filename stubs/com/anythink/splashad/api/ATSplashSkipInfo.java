/*
 * Stand-in for the AnyThink (TopOn) ad SDK's splash skip-button settings. No splash ad shows here.
 */
package com.anythink.splashad.api;

public class ATSplashSkipInfo {
}
