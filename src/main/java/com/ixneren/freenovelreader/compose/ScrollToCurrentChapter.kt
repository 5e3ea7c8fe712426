/*
 * Jumps the list, without animation, to the item position stored in the current chapter's pair,
 * and leaves the chapter index unchanged.
 */
package com.ixneren.freenovelreader.compose

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State

suspend fun ScrollToCurrentChapter(
    verticalListState: State<LazyListState>,
    chapterIndexList: State<List<Pair<Int, String>>>,
    chapterIndex: MutableIntState
) {
    val listState = verticalListState.getListState()
    val list = chapterIndexList.getNovelList()
    listState.scrollToItem(list[chapterIndex.intValue].first)
}
