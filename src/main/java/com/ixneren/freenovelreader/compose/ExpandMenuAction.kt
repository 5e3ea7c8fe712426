/*
 * Callback that only sets the shared expanded flag to true, never back to false.
 */
package com.ixneren.freenovelreader.compose

import androidx.compose.runtime.MutableState

class ExpandMenuAction(private val expanded: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        expanded.value = true
    }
}
