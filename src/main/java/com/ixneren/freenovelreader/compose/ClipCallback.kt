/*
 * Tap handler that starts the chapter selection for one entry, using the drawer, list-scroll and
 * chapter-index states it was given.
 */
package com.ixneren.freenovelreader.compose

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.DrawerState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ClipCallback(
    private val coroutineScope: CoroutineScope,
    private val item: Pair<Int, String>,
    private val drawerState: State<DrawerState>,
    private val verticalListState: State<LazyListState>,
    private val chapterIndex: MutableIntState
) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        // The handler is not a suspend function, so the action runs in a coroutine on the supplied
        // scope. The tap offset is ignored.
        coroutineScope.launch {
            ChapterSelectAction(item, drawerState, verticalListState, chapterIndex)()
        }
    }
}
