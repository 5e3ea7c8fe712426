/*
 * Builds the VIP purchase page on top of AhzyVipFragment, supplying its layout, its view model and
 * the views the base class needs. When the view is created, it styles the status bar, wires the
 * data binding and blocks screenshots if config asks for it. It then starts a VipCountdownTimer
 * whose length is the configured activity days minus the time since the stored install time.
 */
package com.ixneren.freenovelreader.module.mine.vip

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import analytics.AppContextHolder
import com.ahzy.base.arch.BaseViewModel
import com.ahzy.common.module.mine.vip.AhzyVipFragment
import com.ahzy.common.util.SecureWindowUtil
import com.ixneren.freenovelreader.R
import com.ixneren.freenovelreader.databinding.FragmentVipBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.qmuiteam.qmui.util.QMUIStatusBarHelper

class VipFragment : AhzyVipFragment() {

    override fun getViewModel(): BaseViewModel = vm

    override fun getBR(): Int? = 23

    override fun getLayout(): Int? = R.layout.fragment_vip

    override fun getProtocolTV(): TextView = getViewBinding<FragmentVipBinding>().protocol

    override fun getRecheckVipTV(): TextView = getViewBinding<FragmentVipBinding>().reCheckVip

    override fun getPriceRV(): RecyclerView? = getViewBinding<FragmentVipBinding>().priceRecyclerView

    override fun isTopBarEnabled(): Boolean = false

    private val activityDays = SecureWindowUtil.getConfigValue("days")
    private val appContext: Context by lazy { AppContextHolder.appContext }
    private val preferences: SharedPreferences by lazy { appContext.getSharedPreferences("file", Context.MODE_PRIVATE) }
    /**
     * Read when the fragment is constructed, which forces the lazy preferences to load; the value
     * is 0 when "install_time" was never saved.
     */
    private val authTime = preferences.apply { edit().apply()  }.getLong("install_time", 0L)

    private val vm: VipViewModel by viewModel()


    override fun v(view: View, savedInstanceState: Bundle?) {
        super.v(view, savedInstanceState)
        QMUIStatusBarHelper.translucent(requireActivity())
        QMUIStatusBarHelper.setStatusBarLightMode(requireActivity())

        getViewBinding<FragmentVipBinding>().setViewModel(vm)
        getViewBinding<FragmentVipBinding>().setPage(this)
        getViewBinding<FragmentVipBinding>().setLifecycleOwner(this)
        topBar?.m("")
        // 是否禁止截屏
        if (SecureWindowUtil.isScreenshotForbidden()) {
            // The flag goes on the activity's window, so it covers every screen shown in that
            // activity, not just this fragment.
            requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }

        val timeTV = getViewBinding<FragmentVipBinding>().tvPayActivityRemaining
        val timeLong = (System.currentTimeMillis() - authTime)

        if (activityDays != null){
            // activityDays must parse as a whole number; with "7" and an install two days ago, the
            // timer runs for about five days.
            val timeE = activityDays.toLong() * 24 * 60 * 60 * 1000 - timeLong
            VipCountdownTimer(timeTV, timeE).start()
        }
        
    }

}
