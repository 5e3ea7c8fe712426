/*
 * Holds the vault list, loaded as every stored BookShelf row, together with the selection state
 * that the fragment reads and writes: whether selection mode is on, whether at most one item is
 * selected, and how many are selected.
 */
package com.ixneren.freenovelreader.module.home_page.privacy_novel

import android.app.Application
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import com.ixneren.freenovelreader.data.bean.BookShelf
import com.ixneren.freenovelreader.module.base.MYBaseListViewModel
import org.litepal.LitePal

class PrivacyNovelListViewModel(app: Application) : MYBaseListViewModel<BookShelf>(app) {
    val selectStatus = MutableLiveData(false) // 控制ListFragment中swipeRefreshLayout是否可用
    val fileCount = MutableLiveData(true)
    /**
     * Kept in step by onItemClick after each tap.
     */
    val mSelectNum = MutableLiveData(0)

    override fun loadData(): Any? {
        return LitePal.findAll(BookShelf::class.java)
    }

    /**
     * Clears both flags on every item, so fileCount always ends true here.
     */
    override fun reset() {
        super.reset()
        items.forEach {
            it.apply {
                // Inside apply this is the item's own selectStatus, not the LiveData of the same
                // name that is set after the loop.
                selectStatus.set(false)
                isSelect.set(false)
            }
        }
        selectStatus.value = false
        fileCount.value = items.filter { it.isSelect.get() }.size <= 1
    }

    fun showMessage(message: String) {
        Toast.makeText(getApplication(), message, Toast.LENGTH_SHORT).show()
    }

    fun clearSelection() {
        // reset does not touch mSelectNum, so the count is set to zero here.
        reset()
        mSelectNum.value = 0
    }
}
