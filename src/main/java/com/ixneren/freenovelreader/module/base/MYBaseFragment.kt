/*
 * Base view-model fragment whose v hook makes the host activity's status bar translucent in QMUI's
 * light status-bar mode. It adds the secure window flag when a_2.c() returns true. guardAction
 * hands a switch key and a callback, NoOpAction by default, to ActionGuard.guard along with the
 * host activity.
 */
package com.ixneren.freenovelreader.module.base

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.compose.runtime.internal.StabilityInferred
import androidx.viewbinding.ViewBinding
import com.ahzy.base.arch.BaseVMFragment
import com.ahzy.base.arch.BaseViewModel
import com.ahzy.common.util.a_2
import guard.ActionGuard
import helper.ActivityHelper
import com.qmuiteam.qmui.util.QMUIStatusBarHelper

@StabilityInferred(parameters = 0)
abstract class MYBaseFragment<VB: ViewBinding, VM: BaseViewModel>: BaseVMFragment<VB, VM>() {

    private val fragmentHelper by lazy { ActivityHelper(requireActivity()) }

    /**
     * 带 ActionSwitcher[actionSwitcher] 命中状态验证的 单机事件
     */
    fun guardAction(
        actionSwitcher: String,
        action: () -> Unit = NoOpAction,
    ) {
        // requireActivity throws when the fragment is not attached, so call this only while
        // attached.
        ActionGuard.guard(requireActivity(), actionSwitcher, action)
    }

    /**
     * Final and only calling super, so subclasses cannot override it and must put view setup in v
     * instead.
     */
    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * These calls change the host activity's window, not just this fragment's view, so they affect
     * whatever else that activity shows.
     */
    override fun v(view: View, savedInstanceState: Bundle?) {
        super.v(view, savedInstanceState)
        QMUIStatusBarHelper.translucent(requireActivity())
        QMUIStatusBarHelper.setStatusBarLightMode(activity)
        if (a_2.c()) {
            requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
    }

}
