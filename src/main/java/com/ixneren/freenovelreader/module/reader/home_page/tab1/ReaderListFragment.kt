/*
 * Shows one mode's catalog books, with an optional native ad slot, and opens a detail screen when
 * a row is tapped. onActivityCreated binds the view model and calls refresh, and the view model
 * builds the list. Entries with adFlag true get view type 1, so they inflate the ad layout, and a
 * native ad is loaded into them when they bind. v stores true through saveGoHome and runs the
 * "inter_home_list_ad" guard with an empty relay.
 */
package com.ixneren.freenovelreader.module.reader.home_page.tab1

import guard.ActionGuard
import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import com.ahzy.base.arch.BaseViewModel
import com.ahzy.base.arch.list.adapter.BaseViewHolder
import com.ahzy.base.arch.list.adapter.CommonAdapter
import com.ahzy.base.arch.list.loadmore.LoadMoreType
import com.ahzy.base.util.FragmentNavigation
import com.ixneren.freenovelreader.R
import com.ixneren.freenovelreader.databinding.FragmentReaderListBinding
import com.ixneren.freenovelreader.databinding.ItemAdEmptyBinding
import com.ixneren.freenovelreader.module.base.ActionRelay
import com.ixneren.freenovelreader.module.base.MYBaseListFragment
import com.ixneren.freenovelreader.module.reader.adapter.BookListItemDecoration
import com.ixneren.freenovelreader.util.Book
import helper.ActivityHelper
import org.koin.androidx.viewmodel.ext.android.viewModel
import prefs.saveGoHome

class ReaderListFragment : MYBaseListFragment<FragmentReaderListBinding, ReaderListViewModel, Book>() {

    private val adManager by lazy { ActivityHelper(requireActivity()) }

    private val vm: ReaderListViewModel by viewModel()

    /**
     * Only a tap on the row's root view navigates, and the tapped Book is passed under
     * "reader_detail_article"; taps on any other view id do nothing.
     */
    override fun onItemClick(itemView: View, view: View, item: Book, position: Int) {
        item as Book
        when (itemView.id) {
            R.id.root -> {
                val navigation = FragmentNavigation(this)
                navigation.put("reader_detail_article", item)
                navigation.startFragment(ReaderDetailFragment::class.java)
            }
        }
    }

    /**
     * Built as a field initializer, before any view exists; this works because adManager is lazy
     * and needs the activity only when an ad row binds.
     */
    private val mAdapter = object : CommonAdapter<Book>(
        9, 17, diffCallback, this
    ) {
        // View type 1 uses the empty ad item layout, every other type the book item layout
        override fun getLayoutId(viewType: Int): Int {
            return if (viewType == 1) 2131558814 else 2131559140
        }

        // Looks the entry up in the view model's current list. A null list, an out-of-range
        // position or any thrown error falls back to the base type. With the ad switch on,
        // position 1 holds the adFlag placeholder and returns 1.
        override fun getItemViewType(position: Int): Int {
            val viewType = super.getItemViewType(position)
            return try {
                vm.listData.value?.let {
                    if (it[position]?.adFlag == true) 1 else viewType
                } ?: viewType
            } catch (e: Throwable) {
                viewType
            }
        }

        override fun onBindViewHolder(holder: BaseViewHolder<ViewDataBinding>, position: Int) {
            super.onBindViewHolder(holder, position)
            // The safe cast means nothing loads if the binding is not ItemAdEmptyBinding.
            // loadNativeAd runs on every bind of the ad row, including when it scrolls back into
            // view.
            if (getItemViewType(position) == 1) {
                (holder.binding as? ItemAdEmptyBinding)?.nativeAdView?.let {
                    adManager.loadNativeAd("NATIVE_AD_PLACEMENT_ID", it)
                }
            }
        }
    }

    /**
     * No paging: the full list comes from a single loadData call.
     */
    override fun getLoadMoreType(): LoadMoreType = LoadMoreType.NONE

    override fun getAdapter(): CommonAdapter<Book> = mAdapter

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mViewBinding.apply {
            lifecycleOwner = this@ReaderListFragment
            page = this@ReaderListFragment
            viewModel = this@ReaderListFragment.vm
            // The list that refresh builds depends on articleMode, which is set from the
            // navigation arguments.
            this@ReaderListFragment.vm.refresh()
            recyclerView.addItemDecoration(BookListItemDecoration(20))
        }
    }

    override fun v(view: View, savedInstanceState: Bundle?) {
        super.v(view, savedInstanceState)
        saveGoHome(true)
        ActionGuard.guard(requireActivity(), "inter_home_list_ad", ActionRelay {})
    }

    override fun isTopBarEnabled(): Boolean = false

    override fun getViewModel(): ReaderListViewModel = vm
}
