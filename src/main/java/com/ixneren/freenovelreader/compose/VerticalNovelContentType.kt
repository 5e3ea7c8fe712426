package com.ixneren.freenovelreader.compose

// Maps a list index to the content type of the item at that index
private class VerticalNovelContentType<T>(
    private val contentType: (T) -> Any?,
    private val items: List<T>
): (Int) -> Any?
{
    /**
     * An index outside items throws. The result may be null.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}
