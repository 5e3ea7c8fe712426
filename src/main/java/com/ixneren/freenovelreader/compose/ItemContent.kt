/*
 * Draws one list entry as tappable text for a lazy list. Each call looks up the pair at the given
 * index and shows its string with 10dp padding at a fixed 16sp. It colours the text from
 * fontColorList using the shared background-colour index, so the index must be in range (a stored
 * index of 2 needs at least three colours), and changing that state recolours every entry. Taps go
 * to ChapterTapCoroutine, which gets the entry and the shared drawer, list and chapter-index
 * states; the Unit key keeps that pointer-input block running across recompositions.
 */
package com.ixneren.freenovelreader.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.DrawerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.CoroutineScope

internal class ItemContent(
  private val items: List<Pair<Int, String>>,
  private val fontColorList: List<Color>,
  private val bgColorIndex: MutableIntState,
  private val coroutineScope: CoroutineScope,
  private val drawerState: State<DrawerState>,
  private val verticalListState: State<LazyListState>,
  private val chapterIndex: MutableIntState,
) {
  @Composable
  operator fun invoke(scope: LazyItemScope, index: Int) {
    val item = items[index]
    val text = item.second
    Text(
      text = text,
      modifier = Modifier
        .padding(10.dp)
        .pointerInput(Unit) {
          ChapterTapCoroutine(
            coroutineScope,
            item,
            drawerState,
            verticalListState,
            chapterIndex,
          )
        },
      color = fontColorList[bgColorIndex.intValue],
      fontSize = 16.sp,
    )
  }
}
