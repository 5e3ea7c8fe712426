/*
 * Jumps the list to the first chapter pair's item position without touching the chapter index; an
 * empty list throws.
 */
package com.ixneren.freenovelreader.compose

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State

suspend fun ScrollToFirstChapter(
    verticalListState: State<LazyListState>,
    chapterIndexList: State<List<Pair<Int, String>>>
) {
    val listState = verticalListState.getListState()
    val list = chapterIndexList.getNovelList()
    listState.scrollToItem(list.first().first)
}
