package com.ixneren.freenovelreader.module.home_page.privacy_novel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.ixneren.freenovelreader.data.bean.BookShelf
import com.ixneren.freenovelreader.module.base.MYBaseListViewModel
import org.litepal.LitePal

class PrivacyNovelListViewModel(app: Application) : MYBaseListViewModel<BookShelf>(app) {
    val isLoading = MutableLiveData(false) // 控制ListFragment中swipeRefreshLayout是否可用
    val singleSelection = MutableLiveData(true)
    val selectedCount = MutableLiveData(0)

    /**
     * Every saved BookShelf row is returned, unfiltered and unpaged.
     */
    override fun loadData(): Any? {
        return LitePal.findAll(BookShelf::class.java)
    }

    /**
     * Clears both flags on every item, so singleSelection always ends true here.
     */
    override fun reset() {
        super.reset()
        items.forEach {
            it.apply {
                selectStatus.set(false)
                isSelect.set(false)
            }
        }
        isLoading.value = false
        singleSelection.value = items.filter { it.isSelect.get() }.size <= 1
    }
}
