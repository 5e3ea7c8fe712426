/*
 * Content-type function that maps every list item to null.
 */
package com.ixneren.freenovelreader.compose.composable

/**
* 默认的内容类型，始终返回null
*/
internal object DefaultItemKey: (Any?) -> Any?{
    override fun invoke(item: Any?): Any? = null
}
