/*
 * Shows the vault's stored videos in a list bound to PrivacyVideoListViewModel, which loads every
 * PrivacyVideo row on refresh. The layout binds this fragment as page and binds the view model, so
 * the selection LiveData drive the UI. Item taps go through onItemClick, which either edits the
 * selection or opens the player.
 */
package com.ixneren.freenovelreader.module.home_page.privacy_video

import android.os.Bundle
import android.view.View
import com.ahzy.base.arch.list.adapter.CommonAdapter
import com.ahzy.base.arch.list.loadmore.LoadMoreType
import com.ixneren.freenovelreader.R
import com.ixneren.freenovelreader.data.bean.PrivacyVideo
import com.ixneren.freenovelreader.databinding.PrivacyVideoFragmentListBinding
import com.ixneren.freenovelreader.module.base.MYBaseListFragment
import listext.PageAdapters
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The vault's video list: tapping a video while choosing toggles it; otherwise it plays.
 */
class PrivacyVideoListFragment : MYBaseListFragment<PrivacyVideoFragmentListBinding, PrivacyVideoListViewModel, PrivacyVideo>() {

    private val vm by viewModel<PrivacyVideoListViewModel>()

    override fun getViewModel(): PrivacyVideoListViewModel = vm

    private val pageAdapter = PageAdapters.createPageAdapter(this, R.layout.item_privacy_video)

    override fun getAdapter(): CommonAdapter<PrivacyVideo> = pageAdapter

    override fun getLoadMoreType() = LoadMoreType.NONE

    override fun isTopBarEnabled(): Boolean = false

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.page = this
        binding.viewModel = vm
        // The first load runs once the binding is set, so the list fills when the page is created.
        vm.refresh()
    }

    override fun onItemClick(itemView: View, view: View, item: PrivacyVideo, position: Int) {
        if (vm.selectStatus.value == true) {
            item.isSelect.set(!item.isSelect.get())
            // The count is recomputed over all loaded videos rather than stepped by one. For
            // example, two chosen and one untoggled gives 1, which turns fileCount true.
            val chosen = vm.videos.count { it.isSelect.get() }
            vm.mSelectNum.value = chosen
            vm.fileCount.value = chosen == 1
        } else {
            // The player gets the vault copy's path, not the original location.
            com.ixneren.freenovelreader.module.home_page.privacy_video.video_player.VideoPlayerActivity.start(this, item.imgUrl)
        }
    }

    fun goBack() {
        finishPage()
    }
}
