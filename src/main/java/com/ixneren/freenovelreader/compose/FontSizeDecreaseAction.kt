/*
 * Callback that lowers the shared font size by one per call: from 11 it reaches 10, then stays.
 */
package com.ixneren.freenovelreader.compose

import androidx.compose.runtime.MutableIntState

class FontSizeDecreaseAction(private val fontSize: MutableIntState) : () -> Unit {
    override fun invoke() {
        if (fontSize.intValue > 10) fontSize.intValue--
    }
}
