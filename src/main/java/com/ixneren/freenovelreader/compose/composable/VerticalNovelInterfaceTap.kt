/*
 * Pointer-input handler that runs the stored callback on each detected tap.
 */
package com.ixneren.freenovelreader.compose.composable

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope

internal class VerticalNovelInterfaceTap(
    private val onTap: () -> Unit
) {

    /**
     * Extension invoke so it runs inside PointerInputScope; tap position is ignored.
     */
    suspend operator fun PointerInputScope.invoke() {
        detectTapGestures(onTap = { onTap() })
    }
}
