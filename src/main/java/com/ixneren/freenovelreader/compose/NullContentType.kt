/*
 * Gives every item a null content type, whatever the item is.
 */
package com.ixneren.freenovelreader.compose

internal object NullContentType : (Any?) -> Nothing? {
  override fun invoke(item: Any?): Nothing? {
    return null
  }
}
