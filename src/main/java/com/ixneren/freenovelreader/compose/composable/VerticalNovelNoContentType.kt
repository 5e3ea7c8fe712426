package com.ixneren.freenovelreader.compose.composable

/**
 * Gives every item a null content type, so all items share one type.
 */
internal object VerticalNovelNoContentType : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}
