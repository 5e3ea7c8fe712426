/*
 * Maps a list index to the content type of the item at that index; the index must be within items.
 */
package com.ixneren.freenovelreader.compose.composable

/**
* 设定Composable Content的类型
*/
internal class ItemContentType(
    private val contentType: ((Any?)->Any?),
    private val items: List<Any?>
): (Int) -> Any? {
    override fun invoke(i: Int): Any? = contentType.invoke(items[i])
}
