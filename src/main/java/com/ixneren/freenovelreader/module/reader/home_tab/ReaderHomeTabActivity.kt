/*
 * Runs the full-screen home activity, building a ReaderTabController over the layout's tab host
 * once and attaching both tab-change listeners. On each resume it checks a stored "sp_go_home"
 * flag. When the flag is true, it runs ActionGuard for "inter_home_ad" with a no-op callback.
 */
package com.ixneren.freenovelreader.module.reader.home_tab

import android.os.Bundle
import android.view.WindowManager
import com.ahzy.base.arch.BaseViewModel
import com.ahzy.common.util.SecureWindowUtil
import com.ixneren.freenovelreader.databinding.FragmentTabHomeBinding
import prefs.commitValue
import prefs.getBoolean
import com.ixneren.freenovelreader.module.base.MYBaseActivity
import guard.ActionGuard
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.qmuiteam.qmui.util.QMUIStatusBarHelper

class ReaderHomeTabActivity : MYBaseActivity<FragmentTabHomeBinding, ReaderHomeTabViewModel>() {

    /**
     * Null until initView runs, and the null check there stops a second controller being built if
     * initView is called again.
     */
    var tabController: ReaderTabController? = null

    override fun isTopBarEnabled(): Boolean = false

    private val viewModelLazy by viewModel<ReaderHomeTabViewModel>()

    override fun getViewModel(): BaseViewModel = viewModelLazy

    //初始化
    override fun initView(savedInstanceState: Bundle?) {
        // While this switch is on, FLAG_SECURE blocks screenshots and display on non-secure
        // screens.
        if (SecureWindowUtil.isSecureWindowEnabled()) {
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
        com.qmuiteam.qmui.util.QMUIDisplayHelper.setFullScreen(this)
        (mViewBinding as FragmentTabHomeBinding).lifecycleOwner = this
        if (tabController == null) {
            val controller = ReaderTabController(
                    (mViewBinding as FragmentTabHomeBinding).tabhost,
                    supportFragmentManager,
            this)
            controller.setup()
            controller.setOnTabChangeListener(HomeTabChangeListener(this))
            controller.setTabChangeCallback(ReaderHomeTabChangeListener(this))
            tabController = controller
        }

    }

    /**
     * 返回主页时显示一次插屏
     */
    override fun onResume() {
        super.onResume()

        if (getBoolean("sp_go_home", false)) {
            ActionGuard.guard(this, "inter_home_ad", EmptyCallback)
            // Cleared right after use, so later resumes skip ActionGuard until something sets the
            // flag again.
            commitValue("sp_go_home", false)
        }
    }
}
