/*
 * Builds a callback that writes its first argument into curlProgress and ignores the second.
 */
package com.ixneren.freenovelreader.compose

import androidx.compose.runtime.MutableFloatState

fun CurlProgressSetter(
    curlProgress: MutableFloatState
): (Float, Float) -> Unit = { x, _ ->
    curlProgress.floatValue = x
}
