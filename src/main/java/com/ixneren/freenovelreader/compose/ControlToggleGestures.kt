/*
 * Each tap on this pointer input region flips isInControl to its opposite value.
 */
package com.ixneren.freenovelreader.compose

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope

suspend fun PointerInputScope.controlToggleGestures(
    isInControl: MutableState<Boolean>
) {
    // Suspends until the pointer input coroutine is cancelled.
    detectTapGestures(
        onTap = ControlToggleTap(
            isInControl = isInControl
        )
    )
}
