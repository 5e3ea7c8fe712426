/*
 * Base activity for view-binding screens with a view model. Leaving by back needs two presses
 * within two seconds. On creation it makes the status bar translucent in QMUI's dark status-bar
 * mode, and adds the secure window flag when a_2.c() returns true.
 */
package com.ixneren.freenovelreader.module.base

import android.os.Bundle
import android.view.WindowManager
import androidx.compose.runtime.internal.StabilityInferred
import androidx.viewbinding.ViewBinding
import com.ahzy.base.arch.BaseVMActivity
import com.ahzy.base.arch.BaseViewModel
import com.ahzy.common.util.a_2
import helper.ActivityHelper
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import prefs.ToastHelper

@StabilityInferred(parameters = 0)
abstract class MYBaseActivity<VB: ViewBinding, VM: BaseViewModel>: BaseVMActivity<VB, VM>() {

    private val activityHelper by lazy { ActivityHelper(this) }
    private var lastBackPressTime = 0L

    final override fun onBackPressed() {
        val current = System.currentTimeMillis()
        // Example: presses at 10000 and 11500 ms are 1500 apart, so the second leaves. A press at
        // 12500 instead resets the window and toasts again. The first press always toasts because
        // the start value is 0.
        if (current - lastBackPressTime < 2000) {
            super.onBackPressed()
        } else {
            lastBackPressTime = current
            ToastHelper.show( this,"再点击一次返回")
        }
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 设置状态栏样式，开启时禁止截屏
        QMUIStatusBarHelper.translucent(this)
        QMUIStatusBarHelper.setStatusBarDarkMode(this)
        if (a_2.c()) {
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
    }
}
