/*
 * Fills a lazy list with novel text by adding one item for each string in novelList, with null
 * keys. DefaultItemKey gives every item a null content type, so all rows share a single type.
 * NovelItemContent draws each row and receives the colours, text size, modifier and chapter
 * callback exactly as passed here.
 */
package com.ixneren.freenovelreader.compose.composable

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
* 渲染显示小说正文内容列表
*/
private class HorizontalNovelInterface1(
    private val novelList: List<String>,
    private val colorList: List<Color>,
    private val textColorIndex: Int,
    private val textSize: Int,
    private val modifier: Modifier,
    private val updateChapter: ()->Unit
): (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope){
        lazyColumn.items(
            count = novelList.size,
            key = null,
            contentType = ItemContentType(DefaultItemKey, novelList),
            itemContent = NovelItemContent(
                items = novelList,
                colorList = colorList,
                textColorIndex = textColorIndex,
                textSize = textSize,
                modifier = modifier,
                updateChapter = updateChapter
            )
        )
    }
}
