/*
 * Resolves a list index to the key of its item.
 */
package com.ixneren.freenovelreader.compose

internal class ItemKeys(
  private val key: (Any?) -> Any,
  private val items: List<Any?>,
) : (Int) -> Any {
  override fun invoke(index: Int): Any {
    return key(items[index])
  }
}
