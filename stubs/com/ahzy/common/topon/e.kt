/*
 * Stand-in for the ahzy TopOn wrapper's reward-ad helper (com.ahzy.common.topon.e): shows a reward ad
 * of a placement and reports whether the reward was earned. No ad SDK runs here: no ad shows and no
 * reward is earned.
 */
package com.ahzy.common.topon

import android.app.Activity

object e {
    @JvmStatic
    fun a(activity: Activity, placement: String, onResult: (Boolean) -> Unit) {
        onResult(false)
    }
}
