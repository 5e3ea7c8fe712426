/*
 * Click handler for the previous-chapter button. It first recomputes the shared chapter index from
 * the first visible list item. It then checks whether that item is the chapter's own start entry.
 * If so, it launches a scroll to the previous chapter; if not, it launches a scroll back to the
 * start of the current chapter.
 */
package com.ixneren.freenovelreader.compose

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PrevChapterClick(private val coroutineScope: CoroutineScope,private val chapterIndexList: State<List<Pair<Int, String>>>,
                                      private val verticalListState: State<LazyListState>,private val chapterIndex:MutableIntState)
:() -> Unit
{
    override fun invoke() {
        // The recomputed value is written to the shared state before any scroll, so other readers
        // see it at once.
        chapterIndex.intValue = findChapterIndex(
            verticalListState.listState.firstVisibleItemIndex,getNovelList(chapterIndexList))

        // On -1 the index stays at -1 and nothing scrolls.
        if (chapterIndex.intValue ==-1) return
        // At the start of a chapter go back one chapter, otherwise return to the current chapter's start
        if (((getNovelList(chapterIndexList)[chapterIndex.intValue] as Pair<*, *>).first as Number).toInt()==
            verticalListState.listState.firstVisibleItemIndex){
            // The view already sits at the first chapter's heading, so there is nothing earlier to
            // scroll to.
            if (chapterIndex.intValue ==0) return
            coroutineScope.launch {
                ScrollToPrevChapter(verticalListState, chapterIndexList, chapterIndex)
            }
        }else{
            coroutineScope.launch {
                ScrollToCurrentChapter(verticalListState, chapterIndexList, chapterIndex)
            }
        }
    }
}
