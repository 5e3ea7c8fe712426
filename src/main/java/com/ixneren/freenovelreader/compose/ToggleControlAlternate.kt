/*
 * Gives the same flip of isInControl as ToggleControlAction, written with a block body.
 */
package com.ixneren.freenovelreader.compose

import androidx.compose.runtime.MutableState

fun ToggleControlAlternate(isInControl: MutableState<Boolean>): () -> Unit {
    return { isInControl.value = !isInControl.value }
}
