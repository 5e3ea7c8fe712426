/*
 * Gates an action on login and VIP status by attaching a headless fragment to the caller's
 * activity. checkAccess stores a callback in the fragment's companion and adds the single shared
 * fragment under a fixed tag. The fragment's onActivityCreated registers the login and VIP result
 * observers before running that callback, so the launchers exist when checkVip needs them.
 * checkVip either reports success at once or starts the VIP screen through the VIP observer. Its
 * success, failure and audit paths end in removeSelf, which detaches the fragment after a short
 * delay and clears the shared instance.
 */
package com.ixneren.freenovelreader.util

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.ahzy.base.arch.fragment.FragmentContainActivity
import com.ahzy.common.AhzyAccount
import com.ahzy.common.module.mine.vip.AhzyVipFragment
import com.ahzy.common.module.wechatlogin.AhzyLoginActivity
import com.ahzy.common.util.SecureWindowUtil
import com.ixneren.freenovelreader.module.mine.vip.VipFragment
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.util3.Logger2
object CheckLoginAndVip {

    /**
     * Passed to failureCallback to say which step failed; checkVip reports failOnVip.
     */
    enum class CheckLoginAndVipFailType {
        failOnLogin, failOnVip
    }

    /**
     * Reports true at once while auditing or when already logged in. Otherwise onResult is
     * deferred until the fragment runs pendingCallback, which calls checkVip with audit
     * compatibility off and maps failure to false and success to true.
     */
    fun checkAccess(activity: FragmentActivity, onResult: (Boolean) -> Unit) {
        if (!SecureWindowUtil.isAuditing() && !SecureWindowUtil.isAuditing() && !AhzyAccount.isLogin(activity)) {
            CheckLoginAndVipFragment.pendingCallback = {
                CheckLoginAndVipFragment.obtainInstance().checkVip(false, {
                    onResult(false)
                }, {
                    onResult(true)
                })
            }

            // Adds the fragment only if none with this tag is attached. commitNowAllowingStateLoss
            // runs the transaction synchronously, so the fragment's lifecycle callbacks can run
            // before checkAccess returns.
            if (activity.supportFragmentManager.findFragmentByTag(CheckLoginAndVipFragment.tag) == null) {
                activity.supportFragmentManager.beginTransaction()
                    .add(
                        CheckLoginAndVipFragment.obtainInstance(),
                        CheckLoginAndVipFragment.tag
                    )
                    .commitNowAllowingStateLoss()
            }
        } else {
            onResult(true)
        }
    }

    class CheckLoginAndVipFragment : Fragment() {

        companion object FragmentHolder {
            var instance: CheckLoginAndVipFragment? = null
            /**
             * The simple name of the companion class, FragmentHolder, serves as the tag both when
             * the fragment is added and when it is looked up.
             */
            val tag = FragmentHolder::class.java.simpleName

            /**
             * Set by checkAccess before the fragment is added; it defaults to a no-op.
             */
            var pendingCallback: () -> Unit =
                {}

            /**
             * Creates the shared fragment on first use and returns that same one until removeSelf
             * clears it.
             */
            fun obtainInstance(): CheckLoginAndVipFragment {
                if (instance == null) {
                    instance = CheckLoginAndVipFragment()
                }
                return instance!!
            }
        }

        /**
         * Both observers are built lazily from the hosting activity's result registry, so the
         * fragment must be attached when they are first read.
         */
        val loginObserver by lazy {
            AhzyLoginActivity.LoginResultLauncherLifecycleObserver(requireActivity().activityResultRegistry)
        }

        val vipObserver by lazy {
            AhzyVipFragment.VipResultLauncherLifecycleObserver(requireActivity().activityResultRegistry)
        }

        override fun onActivityCreated(savedInstanceState: Bundle?) {
            super.onActivityCreated(savedInstanceState)

            // The observers are added to this fragment's lifecycle before pendingCallback runs, so
            // checkVip can use vipObserver's launcher right away.
            lifecycle.addObserver(loginObserver)
            lifecycle.addObserver(vipObserver)

            pendingCallback()
        }

        /**
         * Does nothing unless an instance exists and a tagged fragment is attached. Otherwise it
         * waits 200 ms in a main-thread scope, removes the shared fragment and nulls instance, so
         * the next obtainInstance builds a fresh one.
         */
        fun removeSelf() {
            if (instance != null && requireActivity().supportFragmentManager.findFragmentByTag(FragmentHolder.tag) != null) {
                MainScope().launch {
                    delay(200)

                    requireActivity().supportFragmentManager.beginTransaction()
                        .remove(obtainInstance())
                        .commitNowAllowingStateLoss()

                    instance = null
                }
            }
        }
    }
}

/**
 * isCompatibleAuditMode decides whether the VIP flow still runs while auditing. failureCallback is
 * optional, and successCallback defaults to a no-op.
 */
internal fun CheckLoginAndVip.CheckLoginAndVipFragment.checkVip(
    isCompatibleAuditMode: Boolean = false,
    failureCallback: ((CheckLoginAndVip.CheckLoginAndVipFailType) -> Unit)? = null,
    successCallback: () -> Unit = {}
) {
    // 审核态下，不兼容审核模式则跳过内置的vip拉起流程
    if (SecureWindowUtil.isAuditing() && !isCompatibleAuditMode) {
        successCallback()
        removeSelf()
        return
    }

    val observer = vipObserver
    val context = requireContext()
    // Both wrappers report to the caller first and then detach the fragment. They are handed to
    // the observer so they can run once the launched screen returns.
    val onFail = {
        failureCallback?.invoke(CheckLoginAndVip.CheckLoginAndVipFailType.failOnVip)

        removeSelf()
    }
    val onSuccess = {
        successCallback()

        removeSelf()
    }

    if (!AhzyAccount.isLogin(context)) {
        // 上一次拉起的结果返回前不重复拉起
        if (observer.mSuccessCallback != null) {
            Logger2.log("please wait for the topup result")
        } else {
            // The callbacks are set before the launch, and their presence blocks a repeat launch.
            // The launched activity is told to host VipFragment by its class name.
            observer.mSuccessCallback = onSuccess
            observer.mFailCallback = onFail
            val intent = Intent(context, FragmentContainActivity::class.java)
            intent.putExtra("INTENT_FRAGMENT_NAME", VipFragment::class.java.name)
            observer.mGetResultLauncher.launch(intent)
        }
    } else {
        // With a logged-in account, success is reported without opening the VIP screen.
        onSuccess()
    }
}
