/*
 * Listens for taps in this pointer-input scope and calls onBack on each one, suspending until the
 * input coroutine is cancelled.
 */
package com.ixneren.freenovelreader.compose

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope

suspend fun PointerInputScope.TapBackGestureCoroutine(
    onBack: () -> Unit
) {
    detectTapGestures(
        onTap = TapBackHandler(
            onBack = onBack
        ),
    )
}
