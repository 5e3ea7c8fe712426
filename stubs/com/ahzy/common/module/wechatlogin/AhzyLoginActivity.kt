/*
 * Stand-in for the ahzy common library's login screen: only its result observer is used. Sign-in
 * services are not rebuilt here, so a sign-in it starts never succeeds.
 */
package com.ahzy.common.module.wechatlogin

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class AhzyLoginActivity {
    /** Registers a launcher for the login screen; a result other than OK counts as failure. */
    class LoginResultLauncherLifecycleObserver(private val registry: ActivityResultRegistry) : DefaultLifecycleObserver {
        var mSuccessCallback: (() -> Unit)? = null
        var mFailCallback: (() -> Unit)? = null
        lateinit var mGetResultLauncher: ActivityResultLauncher<Intent>

        override fun onCreate(owner: LifecycleOwner) {
            mGetResultLauncher = registry.register("AhzyLogin", owner, ActivityResultContracts.StartActivityForResult()) { result ->
                val success = mSuccessCallback
                val fail = mFailCallback
                mSuccessCallback = null
                mFailCallback = null
                if (result.resultCode == android.app.Activity.RESULT_OK) success?.invoke() else fail?.invoke()
            }
        }
    }
}
