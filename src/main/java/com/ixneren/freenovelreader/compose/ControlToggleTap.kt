/*
 * Tap callback that ignores where the tap landed and only flips the shared isInControl state.
 */
package com.ixneren.freenovelreader.compose

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset

internal class ControlToggleTap(
    private val isInControl: MutableState<Boolean>
): (Offset) -> Unit
{
    override fun invoke(offset: Offset) {
        isInControl.value = isInControl.value.not()
    }
}
