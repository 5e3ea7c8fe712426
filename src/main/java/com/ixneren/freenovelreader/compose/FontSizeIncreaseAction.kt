/*
 * Callback that raises the shared font size by one per call: from 25 it reaches 26, then stays.
 */
package com.ixneren.freenovelreader.compose

import androidx.compose.runtime.MutableIntState

class FontSizeIncreaseAction(private val fontSize: MutableIntState) : () -> Unit {
    override fun invoke() {
        if (fontSize.intValue < 26) fontSize.intValue++
    }
}
