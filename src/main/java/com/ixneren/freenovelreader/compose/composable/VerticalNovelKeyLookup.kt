/*
 * Maps a list index to an item key by applying the key function to items[index].
 */
package com.ixneren.freenovelreader.compose.composable

internal class VerticalNovelKeyLookup(
    private val key: (Any) -> Any,
    private val items: List<Any>
) : (Int) -> Any {

    override fun invoke(index: Int) = key(items[index])
}
