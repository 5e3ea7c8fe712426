/*
 * Supplies the shelf list. loadData reads every BookShelf row through LitePal, wraps each one as
 * unselected, and appends one empty last entry that the fragment draws as the add cell. From
 * construction until onCleared the instance is registered with EventBus, so a
 * BookShelfChangedEvent delivered on the main thread reloads the list.
 */
package com.ixneren.freenovelreader.module.reader.home_page.tab2

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.ahzy.base.arch.list.BaseListViewModel
import com.ixneren.freenovelreader.data.bean.BookShelf
import com.ixneren.freenovelreader.data.bean.BookShelfInfo
import event.BookShelfChangedEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.litepal.LitePal

class ReaderBookViewModel(app: Application) : BaseListViewModel<BookShelfInfo>(app) {
    /**
     * Starts false. The fragment reads it to show selection marks and clears it before opening the
     * import page.
     */
    val selectMode = MutableLiveData<Boolean>(false)

    // Receives BookShelfChangedEvent (onEvent) while the shelf lives.
    init {
        EventBus.getDefault().register(this)
    }

    override fun onCleared() {
        super.onCleared()
        EventBus.getDefault().unregister(this)
    }
    override fun loadData(): Any? {
        val allBookShelf = LitePal.findAll(BookShelf::class.java)
        val list = mutableListOf<BookShelfInfo>()
        allBookShelf.forEach {
            list.add(BookShelfInfo(it, hasSelect = false))
        }
        // Added even when there are no books, so the list always has at least one entry.
        list.add(BookShelfInfo(BookShelf(), last = true))
        return list
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: BookShelfChangedEvent) {
        prepareRefresh()
        refresh()
    }
}
