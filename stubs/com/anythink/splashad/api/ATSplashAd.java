/*
 * Stand-in for the AnyThink (TopOn) ad SDK's splash ad. No ad SDK runs here: a load fetches nothing,
 * so no splash ad ever shows and the listener is never called.
 */
package com.anythink.splashad.api;

import android.content.Context;

import com.anythink.core.api.ATAdSourceStatusListener;

import java.util.Map;

public class ATSplashAd {
    private final String placementId;
    private ATAdSourceStatusListener statusListener;

    public ATSplashAd(Context context, String placementId, ATSplashAdListener listener, int fetchAdTimeout) {
        this.placementId = placementId;
    }

    public void setAdSourceStatusListener(ATAdSourceStatusListener listener) {
        this.statusListener = listener;
    }

    public static void entryAdScenario(String placementId, Map<String, Object> scenario) {
    }

    /** No ad network is reached: nothing is loaded. */
    public void loadAd() {
    }
}
