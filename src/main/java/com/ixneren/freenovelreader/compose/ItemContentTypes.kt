/*
 * Turns a list index into the content type of the item stored there.
 */
package com.ixneren.freenovelreader.compose

internal class ItemContentTypes(
  private val contentType: (Any?) -> Any?,
  private val items: List<Any?>,
) : (Int) -> Any? {
  override fun invoke(index: Int): Any? {
    return contentType(items[index])
  }
}
