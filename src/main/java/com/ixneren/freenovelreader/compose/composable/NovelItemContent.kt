/*
 * Draws one novel line per index. A line that starts like a chapter heading is trimmed, drawn bold
 * at textSize + 10 sp and then calls updateChapter. Any other line is drawn untrimmed at textSize.
 * Both kinds use 8 dp padding and colorList[textColorIndex], so that index must be in range.
 */
package com.ixneren.freenovelreader.compose.composable

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.text.Regex

/**
* 小说正文内容
*/
internal class NovelItemContent(
    private val items: List<String>,
    private val colorList: List<Color>,
    private val textColorIndex: Int,
    private val textSize: Int,
    private val modifier: Modifier,
    private val updateChapter: ()->Unit
): @Composable (LazyItemScope, Int) -> Unit {
    /**
     * Built once per instance, on first use. It matches only at the start of the item: optional
     * whitespace, 第, non-space characters, 章, whitespace, then word characters. So "  第3章 归来"
     * matches, but "第3章归来" does not.
     */
    private val regexChapterName by lazy { Regex("^\\s*第\\S+章\\s+\\w+") }
    
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        val item = items[index]
        val regexResult = regexChapterName.find(item)
        if(regexResult != null){
            // 章节标题加粗放大显示
            item.trim().let{
                // Because updateChapter is called during composition, it runs again each time this
                // heading item is recomposed.
                Text(
                    text = it,
                    modifier = modifier
                        .padding(8.dp),
                    color = colorList[textColorIndex],
                    fontSize = (textSize + 10).sp,
                    fontWeight = FontWeight.Bold
                )
            }
            // 更新章节
            updateChapter()
        }
        else{
            Text(
                text = item,
                modifier = modifier.padding(8.dp),
                color = colorList[textColorIndex],
                fontSize = textSize.sp
            )
        }
    }
}
