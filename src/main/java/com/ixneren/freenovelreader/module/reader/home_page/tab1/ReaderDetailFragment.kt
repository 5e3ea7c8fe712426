/*
 * Shows a book's detail page through data binding to ReaderDetailViewModel. When its view is
 * created, it calls saveGoHome(true) and runs guardAction for the "inter_home_detail_ad" key. It
 * loads a native ad into the ad container only if config enables "native_book_detail_ad".
 */
package com.ixneren.freenovelreader.module.reader.home_page.tab1

import helper.ActivityHelper
import android.os.Bundle
import android.view.View
import com.ahzy.base.arch.BaseViewModel
import com.ahzy.common.util.SecureWindowUtil
import com.ixneren.freenovelreader.databinding.FragmentReaderDetailBinding
import com.ixneren.freenovelreader.module.base.MYBaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import prefs.saveGoHome

class ReaderDetailFragment : MYBaseFragment<FragmentReaderDetailBinding, ReaderDetailViewModel>() {

    override fun getViewModel(): BaseViewModel = vm
    override fun isTopBarEnabled(): Boolean = false

    private val vm: ReaderDetailViewModel by viewModel()

    /**
     * Lazy so that requireActivity runs only on first use, after the fragment is attached; called
     * any earlier, it would throw.
     */
    private val adHelper: ActivityHelper by lazy { ActivityHelper(requireActivity()) }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Setting the lifecycle owner lets LiveData bound in the layout update the views as its
        // value changes.
        binding.setLifecycleOwner(this)
        binding.setPage(this@ReaderDetailFragment)
        binding.setViewModel(vm)
    }

    override fun v(view: View, savedInstanceState: Bundle?) {
        super.v(view, savedInstanceState)
        saveGoHome(true)
        guardAction("inter_home_detail_ad") { }
        if (SecureWindowUtil.isAdEnabled("native_book_detail_ad")) {
            val containerView = binding.adContainer

            adHelper.loadNativeAd("YOUR_NATIVE_AD_PLACEMENT_ID",containerView)

        }

    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

}
