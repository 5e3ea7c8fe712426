/*
 * Shows the fourth home tab by reusing AhzyMineFragment and supplying its view model, version text
 * view and VIP page navigation. Once the view exists, it binds the layout to this fragment and its
 * view model. It then loads a native ad into the layout's container, but only when the
 * "native_mine_ad" switch is on.
 */
package com.ixneren.freenovelreader.module.reader.home_page.tab4

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.ahzy.base.arch.BaseViewModel
import com.ahzy.base.util.FragmentStarter
import com.ahzy.common.module.mine.AhzyMineFragment
import com.ahzy.common.util.SecureWindowUtil
import com.ixneren.freenovelreader.databinding.FragmentReaderMineBinding
import com.ixneren.freenovelreader.module.mine.vip.VipFragment
import helper.ActivityHelper
import org.koin.androidx.viewmodel.ext.android.viewModel

class ReaderMineFragment : AhzyMineFragment<FragmentReaderMineBinding>() {

    val mineViewModelLazy by viewModel<ReaderMineViewModel>()

    /**
     * Built lazily on first use, which happens after the fragment is attached, because
     * requireActivity throws if no activity is attached yet.
     */
    val adLoaderLazy by lazy {
        ActivityHelper(requireActivity())
    }

    override fun getViewModel(): BaseViewModel = mineViewModelLazy

    override val versionText: TextView
        get() = (mViewBinding as FragmentReaderMineBinding).versionTv

    override fun openVipPage() {
        FragmentStarter.startFragment(FragmentStarter(this), VipFragment::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (mViewBinding as FragmentReaderMineBinding).let {
            it.lifecycleOwner = this
            it.page = this
            it.viewModel = mineViewModelLazy
        }
        if (SecureWindowUtil.isAdEnabled("native_mine_ad")) {
            // The ad loads after the binding is set up, so adContainer is already inflated when it
            // is passed in.
            adLoaderLazy.loadNativeAd("YOUR_NATIVE_AD_PLACEMENT_ID", (mViewBinding as FragmentReaderMineBinding).adContainer)
        }
    }
}
