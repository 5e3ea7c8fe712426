/*
 * Maps a list index to the non-null key of its item.
 */
package com.ixneren.freenovelreader.compose.composable

/**
* 设定Key值
*/
private class ItemKey(
    private val key: ((Any?)->Any),
    private val items: List<Any?>
): (Int)->Any{
    override fun invoke(i: Int): Any = key(items[i])
}
