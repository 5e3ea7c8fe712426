package com.ixneren.freenovelreader.compose

import android.content.ContentValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.State
import com.ixneren.freenovelreader.data.bean.BookShelf
import org.litepal.LitePal

/**
 * On dispose, remembers the list's first visible item and stores it for the book in the shelf.
 */
class ListPositionSaver(
  private val bookName: String,
  private val listState: State<LazyListState>,
) : DisposableEffectResult {
  /**
   * Both the shared target index and the stored row take the first visible item index read at
   * dispose time.
   */
  override fun dispose() {
    scrollTargetIndex = listState.value.firstVisibleItemIndex
    ContentValues().apply {
      put("firstVisibleItemIndex", listState.value.firstVisibleItemIndex)
    }.also {
      // Updates every BookShelf row whose txtName equals bookName; with no match, nothing is
      // written.
      LitePal.updateAll(BookShelf::class.java, it, "txtName = ?", bookName)
    }
  }
}
