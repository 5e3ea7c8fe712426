/*
 * Click callback object that collapses a menu by clearing its shared expanded flag.
 */
package com.ixneren.freenovelreader.compose

import androidx.compose.runtime.MutableState

class DismissMenuAction(private val expanded: MutableState<Boolean>) : Function0<Unit> {
    override fun invoke() {
        expanded.value = false
    }
}
