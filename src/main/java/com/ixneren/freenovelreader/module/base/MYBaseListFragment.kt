/*
 * Base list fragment set up like MYBaseFragment, but using QMUI's dark status-bar mode. Its v hook
 * makes the host activity's status bar translucent and adds the secure window flag when a_2.c()
 * returns true.
 */
package com.ixneren.freenovelreader.module.base

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.compose.runtime.internal.StabilityInferred
import androidx.viewbinding.ViewBinding
import com.ahzy.base.arch.list.BaseListFragment
import com.ahzy.base.arch.list.BaseListViewModel
import com.ahzy.common.util.a_2
import helper.ActivityHelper
import com.qmuiteam.qmui.util.QMUIStatusBarHelper

@StabilityInferred(parameters = 0)
abstract class MYBaseListFragment<VB: ViewBinding, VM: BaseListViewModel<T>, T>: BaseListFragment<VB, VM, T>() {

    private val listFragmentHelper by lazy { ActivityHelper(requireActivity()) }


    /**
     * Sealed with final so subclass setup has to go through v.
     */
    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun v(view: View, savedInstanceState: Bundle?) {
        super.v(view, savedInstanceState)

        QMUIStatusBarHelper.translucent(requireActivity())
        QMUIStatusBarHelper.setStatusBarDarkMode(activity)
        if (a_2.c()) {
            requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
    }
}
