/*
 * Builds an animation callback that stores each frame's value in curlProgress and ignores
 * velocity.
 */
package com.ixneren.freenovelreader.compose

import androidx.compose.runtime.MutableFloatState

fun CurlProgressUpdater(curlProgress: MutableFloatState): (Float, Float) -> Unit =
    { value, _ -> curlProgress.floatValue = value }
