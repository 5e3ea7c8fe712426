/*
 * Click handler that launches a coroutine to scroll the vertical list to the first chapter and
 * resets the shared chapter index to zero.
 */
package com.ixneren.freenovelreader.compose

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class FirstChapterClick(private val coroutineScope: CoroutineScope,private val verticalListState: State<LazyListState>,
                        private val chapterIndexList: State<List<Pair<Int, String>>>,private val chapterIndex:MutableIntState):() ->Unit {
    override fun invoke() {
        coroutineScope.launch {
            ScrollToFirstChapter(verticalListState, chapterIndexList)
        }
        // This runs right after the launch without waiting for it, so the index reads 0 before the
        // scroll has finished.
        chapterIndex.intValue = 0
    }
}
