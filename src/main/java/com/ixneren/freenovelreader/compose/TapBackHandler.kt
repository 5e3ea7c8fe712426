/*
 * Wraps onBack as a tap callback that discards the tap position.
 */
package com.ixneren.freenovelreader.compose

import androidx.compose.ui.geometry.Offset

fun TapBackHandler(
    onBack: () -> Unit
): (Offset) -> Unit = { _ ->
    onBack()
}
