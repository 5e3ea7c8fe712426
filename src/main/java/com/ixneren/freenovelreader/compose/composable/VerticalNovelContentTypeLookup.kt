/*
 * Maps a list index to that item's content type by applying the function to items[index].
 */
package com.ixneren.freenovelreader.compose.composable

internal class VerticalNovelContentTypeLookup(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {

    override fun invoke(index: Int) = contentType(items[index])
}
