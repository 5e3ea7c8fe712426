/*
 * Advances the shared chapter index, then jumps the list to that pair's item position; from index
 * 3 the counter becomes 4 before list[4] is read.
 */
package com.ixneren.freenovelreader.compose

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State

suspend fun ScrollToNextChapter(
    verticalListState: State<LazyListState>,
    chapterIndexList: State<List<Pair<Int, String>>>,
    chapterIndex: MutableIntState
) {
    val listState = verticalListState.getListState()
    val list = chapterIndexList.getNovelList()
    listState.scrollToItem(list[++chapterIndex.intValue].first)
}
