/*
 * Pointer input handler that listens for taps and passes each tap offset to TapOffsetListener
 * until it is cancelled.
 */
package com.ixneren.freenovelreader.compose

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope

suspend fun PointerInputScope.TapGestureCoroutine() {
    this.detectTapGestures(onTap = TapOffsetListener)
}
