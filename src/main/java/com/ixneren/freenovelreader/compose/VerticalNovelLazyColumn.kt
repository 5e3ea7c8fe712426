/*
 * Builds the rows of a lazy column that shows a novel one string per row, with each row's content
 * type taken from VerticalNovelNoContentType. Rows matching the chapter-heading pattern are
 * trimmed and drawn bold and larger. Composing a heading row also refreshes the shared chapter
 * index from the list's first visible item. Every row takes its text colour from fontColorList at
 * bgColorIndex, so that index must lie inside the colour list.
 */
package com.ixneren.freenovelreader.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ixneren.freenovelreader.compose.composable.VerticalNovelNoContentType

class VerticalNovelLazyColumn(private val novelList: List<Any>,private val fontColorList: List<Color>,private val bgColorIndex:Int,
                              private val fontSize:Int,private val fontFamily:FontFamily,private val chapterIndexList: State<List<Any>>,
                              private val verticalListState: State<LazyListState>,private val chapterIndex:MutableIntState
                              )
    :(LazyListScope) -> Unit
{


    override fun invoke(lazyColumn: LazyListScope) {
        // Every element must be a String for the cast below. The content-type lambda receives the
        // raw element.
        lazyColumn.items(novelList.size,contentType = {index: Int -> VerticalNovelNoContentType(novelList[index])}) { index ->
            val item=novelList[index] as String


            // Chapter headings ("第…章 title") are drawn larger and bold
            if (Regex("^\\s*第\\S+章\\s+.+").find(item)!=null){
                val text=item.trim()

                // Headings use the base size plus 10, so a base of 16 gives 26 sp.
                Text(text = text, modifier = Modifier.padding(8.dp), color = fontColorList[bgColorIndex]
                    , fontSize = (fontSize+10).sp, fontWeight = FontWeight.Bold, fontFamily = fontFamily
                )
                // This runs each time a heading row composes, for example as it scrolls into view.
                // That lets the shared index follow the reader.
                chapterIndex.intValue= findChapterIndex(
                    verticalListState.listState.firstVisibleItemIndex,getNovelList(chapterIndexList))

            }else{
                // Body rows keep their leading whitespace because only headings are trimmed.
                Text(text = item, modifier = Modifier.padding(8.dp), color = fontColorList[bgColorIndex]
                    , fontSize = fontSize.sp, fontFamily = fontFamily
                )
            }

        }
    }


}
