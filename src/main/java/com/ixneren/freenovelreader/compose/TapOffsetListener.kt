package com.ixneren.freenovelreader.compose

import androidx.compose.ui.geometry.Offset

/**
 * Singleton, so every caller shares one stateless handler instance.
 */
object TapOffsetListener : Function1<Offset, Unit> {

    override fun invoke(offset: Offset) {
        // Taps are consumed without any further action.
    }
}
