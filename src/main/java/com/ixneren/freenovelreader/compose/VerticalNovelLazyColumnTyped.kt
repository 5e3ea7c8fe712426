/*
 * Produces the same rows as VerticalNovelLazyColumn: one String per row, with headings matched by
 * the chapter pattern drawn trimmed, bold and 10 sp larger. Composing a heading also updates the
 * shared chapter index from the first visible item. The difference is the call to items, which
 * passes its arguments by position.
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

class VerticalNovelLazyColumnTyped(private val novelList: List<Any>,private val fontColorList: List<Color>,private val bgColorIndex:Int,
                              private val fontSize:Int,private val fontFamily:FontFamily,private val chapterIndexList: State<List<Any>>,
                              private val verticalListState: State<LazyListState>,private val chapterIndex:MutableIntState
    )
    :(LazyListScope) -> Unit
{


    override fun invoke(lazyColumn: LazyListScope) {
        // The arguments are count, key and content type. The key is null, so each row is
        // identified by its position in the list.
        lazyColumn.items(novelList.size,null,{index: Int -> VerticalNovelNoContentType(novelList[index])}) { index ->
            val item=novelList[index] as String


            // Chapter headings ("第…章 title") are drawn larger and bold
            if (Regex("^\\s*第\\S+章\\s+.+").find(item)!=null){
                // Trimming removes the whitespace the pattern allows before the heading, so
                // headings line up with the padding.
                Text(text = item.trim(), modifier = Modifier.padding(8.dp), color = fontColorList[bgColorIndex]
                    , fontSize = (fontSize+10).sp, fontWeight = FontWeight.Bold, fontFamily = fontFamily
                )
                // This is refreshed whenever a heading composes, which keeps the index in step
                // with scrolling.
                chapterIndex.intValue= findChapterIndex(
                    verticalListState.listState.firstVisibleItemIndex,getNovelList(chapterIndexList))

            }else{
                // Non-heading rows use the plain base size with normal weight.
                Text(text = item, modifier = Modifier.padding(8.dp), color = fontColorList[bgColorIndex]
                    , fontSize = fontSize.sp, fontFamily = fontFamily
                )
            }

        }
    }


}
