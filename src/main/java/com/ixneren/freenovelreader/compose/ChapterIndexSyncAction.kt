/*
 * Used as a no-argument callback, it recomputes the current chapter from the first visible item of
 * the vertical list and stores it in the shared chapterIndex state. It launches
 * ScrollToNextChapter in the given scope only when a chapter was found.
 */
package com.ixneren.freenovelreader.compose

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ChapterIndexSyncAction(
    private val scope: CoroutineScope,
    private val chapterIndexList: State<List<Pair<Int, String>>>,
    private val verticalListState: State<LazyListState>,
    private val chapterIndex: MutableIntState
) : () -> Unit {
    override fun invoke() {
        // Map the first visible item to its chapter; -1 means no chapter was found
        val list = getNovelList(chapterIndexList)
        // The index is written before the check, so a -1 is stored as well, and the coroutine
        // launched below gets state that already holds the new index.
        chapterIndex.intValue = findChapterIndex(getListState(verticalListState).firstVisibleItemIndex, list)
        if (chapterIndex.intValue != -1) {
            scope.launch { ScrollToNextChapter(verticalListState, chapterIndexList, chapterIndex) }
        }
    }
}
