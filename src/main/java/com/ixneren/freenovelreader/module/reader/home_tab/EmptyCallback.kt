/*
 * Provides a single shared no-op function object for callers that need a callback.
 */
package com.ixneren.freenovelreader.module.reader.home_tab

object EmptyCallback : () -> Unit {
    override fun invoke() {
        //空函数
    }
}
