/*
 * Tap handler that ignores the offset and runs the left-click callback.
 */
package com.ixneren.freenovelreader.compose.composable

import androidx.compose.ui.geometry.Offset

internal class LeftTapLambda(
    private val onLeftClick: ()->Unit
): (Offset)->Unit{
    override fun invoke(offest: Offset){
        onLeftClick()
    }
}
