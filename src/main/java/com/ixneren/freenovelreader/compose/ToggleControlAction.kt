/*
 * Returns a callback that flips isInControl each time it runs.
 */
package com.ixneren.freenovelreader.compose

import androidx.compose.runtime.MutableState

fun ToggleControlAction(isInControl: MutableState<Boolean>): () -> Unit = {
    isInControl.value = !isInControl.value
}
