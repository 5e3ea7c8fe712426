/*
 * Shows the home tab as three horizontal book rows, each built on one of the view model's prebuilt
 * lists, and opens the full list screen on request. The binding receives this fragment as `page`,
 * so layout bindings can call openReaderList with a mode number. FragmentNavigation passes that
 * number to ReaderListFragment under the "reader_list_article_man" key. In v, the "inter_home_ad"
 * guard runs with an empty action, and a native ad loads into adContainer only while the
 * "native_home_ad" switch is enabled.
 */
package com.ixneren.freenovelreader.module.reader.home_page.tab1

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.ahzy.base.arch.BaseViewModel
import com.ahzy.base.util.FragmentNavigation
import com.ahzy.common.util.SecureWindowUtil
import com.ixneren.freenovelreader.databinding.FragmentReaderHomeBinding
import com.ixneren.freenovelreader.module.base.MYBaseFragment
import com.ixneren.freenovelreader.module.reader.adapter.BookItemDecoration
import com.ixneren.freenovelreader.module.reader.adapter.HomeAdapter
import helper.ActivityHelper
import org.koin.androidx.viewmodel.ext.android.viewModel

class ReaderHomeFragment : MYBaseFragment<FragmentReaderHomeBinding, ReaderHomeViewModel>() {

    private val vm: ReaderHomeViewModel by viewModel()

    /**
     * Lazy because requireActivity throws before the fragment is attached; the first use is in v,
     * when an activity is present.
     */
    private val adManager by lazy { ActivityHelper(requireActivity()) }

    /**
     * ReaderListViewModel reads showArticle as its mode: 0 lists books whose man flag is true, and
     * any other value lists the rest.
     */
    fun openReaderList(showArticle: Int) {
        val navigation = FragmentNavigation(this)
        navigation.put("reader_list_article_man", showArticle)
        navigation.startFragment(ReaderListFragment::class.java)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mViewBinding.apply {
            page = this@ReaderHomeFragment
            lifecycleOwner = this@ReaderHomeFragment
            // The vm delegate creates the view model on first access, and its init fills the list
            // right then, so each adapter is given a complete list and no later notify is needed.
            HomeAdapter(requireContext(), vm.tip1Books).apply {
                // Each row gets its own adapter, decoration and horizontal layout manager; the
                // three blocks differ only in which list and RecyclerView they use.
                tip1RecyclerView.addItemDecoration(BookItemDecoration(9))
                tip1RecyclerView.layoutManager =
                    LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
                tip1RecyclerView.adapter = this
            }
            HomeAdapter(requireContext(), vm.tip2Books).apply {
                tip2RecyclerView.addItemDecoration(BookItemDecoration(9))
                tip2RecyclerView.layoutManager =
                    LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
                tip2RecyclerView.adapter = this
            }
            HomeAdapter(requireContext(), vm.tip3Books).apply {
                tip3RecyclerView.addItemDecoration(BookItemDecoration(9))
                tip3RecyclerView.layoutManager =
                    LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
                tip3RecyclerView.adapter = this
            }
        }
    }

    override fun v(view: View, savedInstanceState: Bundle?) {
        super.v(view, savedInstanceState)
        guardAction("inter_home_ad") {}
        if (SecureWindowUtil.isEnabled("native_home_ad")) {
            adManager.loadNativeAd("NATIVE_AD_PLACEMENT_ID", mViewBinding.adContainer)
        }
    }

    override fun isTopBarEnabled(): Boolean = false

    /**
     * Hands the base class the same Koin instance this fragment uses, so both work on one list
     * state.
     */
    override fun getViewModel(): ReaderHomeViewModel = vm
}
