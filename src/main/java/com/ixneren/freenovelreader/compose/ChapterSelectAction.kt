/*
 * Handles a chapter click in the drawer: it closes the drawer first, then jumps the reading list
 * to the chapter's item and stores that index as the current chapter.
 */
package com.ixneren.freenovelreader.compose

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.DrawerState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State

class ChapterSelectAction(private val item: Pair<Int, String>, private val drawerState: State<DrawerState>, private val verticalListState: State<LazyListState>, private val chapterIndex: MutableIntState) {
    // 抽屉中章节点击处理
    suspend operator fun invoke() {
        // 关闭抽屉
        drawerState.value.close()
        // 跳转到选中章节
        val listState = verticalListState.value
        // scrollToItem jumps without animation, and offset 0 puts the item's top at the viewport
        // top.
        listState.scrollToItem(item.first, 0)
        chapterIndex.intValue = item.first
    }
}
