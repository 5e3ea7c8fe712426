/*
 * Fills a lazy column with one Text per paragraph of novelList, coloured by
 * fontColorList[bgColorIndex] and drawn in the given font. Paragraphs matching the chapter-heading
 * pattern get a larger bold style and trigger updateChapter when composed. Every item reports a
 * null content type through VerticalNovelNoContentType.
 */
package com.ixneren.freenovelreader.compose.composable

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal class VerticalNovelListContent(
    private val novelList: List<String>,
    private val fontColorList: List<Color>,
    private val bgColorIndex: Int,
    private val fontSize: Int,
    private val fontFamily: FontFamily,
    private val updateChapter: () -> Unit
) : (LazyListScope) -> Unit {

    override fun invoke(lazyColumn: LazyListScope) {
        // Passing null for key leaves the default position-based keys.
        lazyColumn.items(
            novelList.size,
            key = null,
            contentType = VerticalNovelContentTypeLookup(VerticalNovelNoContentType, novelList)
        ) { index ->
            val paragraph = novelList[index]
            // Chapter headings are drawn larger and bold
            if (Regex("^\\s*第\\S+章\\s+.+").find(paragraph) != null) {
                // Example: "  第12章 Start" matches and trims to "第12章 Start", while "第12章" alone
                // fails because a space and title text are required; with fontSize 18 the heading
                // is 28sp.
                val t = paragraph.trim()
                Text(
                    text = t,
                    modifier = Modifier.padding(8.dp),
                    color = fontColorList[bgColorIndex],
                    fontSize = (fontSize + 10).sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = fontFamily
                )
                // Runs on each composition of a heading item, so recomposing or scrolling back to
                // it calls it again.
                updateChapter()
            } else {
                Text(
                    text = paragraph,
                    modifier = Modifier.padding(8.dp),
                    color = fontColorList[bgColorIndex],
                    fontSize = fontSize.sp,
                    fontFamily = fontFamily
                )
            }
        }
    }
}
