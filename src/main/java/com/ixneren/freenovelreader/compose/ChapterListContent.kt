/*
 * Adds one lazy-list item per entry of the list that getNovelList derives from the chapter index
 * state, and renders each item with ItemContent. The item content receives the shared font colors,
 * background index, coroutine scope, drawer state, scroll state and current chapter index, so taps
 * inside items can update them.
 */
package com.ixneren.freenovelreader.compose

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.DrawerState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import kotlinx.coroutines.CoroutineScope

class ChapterListContent(
    private val chapterIndexList: State<List<Pair<Int, String>>>,
    private val fontColorList: List<Color>,
    private val bgColorIndex: MutableIntState,
    private val coroutineScope: CoroutineScope,
    private val drawerState: State<DrawerState>,
    private val verticalListState: State<LazyListState>,
    private val chapterIndex: MutableIntState
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        // The list is read once per invocation, and its size sets the item count, so the count and
        // the indices passed to ItemContent come from the same snapshot.
        val novelList = getNovelList(chapterIndexList)

        // With a null key, Compose keys items by position, so item state follows the index rather
        // than the chapter.
        lazyListScope.items(
            count = novelList.size,
            key = null,
            contentType = ItemContentTypes(NullContentType, novelList),
            itemContent = { index -> ItemContent(
                novelList,
                fontColorList,
                bgColorIndex,
                coroutineScope,
                drawerState,
                verticalListState,
                chapterIndex
            )(this, index) }
        )
    }
}
