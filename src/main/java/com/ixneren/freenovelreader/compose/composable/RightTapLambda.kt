/*
 * Tap handler that ignores the offset and runs the right-click callback.
 */
package com.ixneren.freenovelreader.compose.composable

import androidx.compose.ui.geometry.Offset

internal class RightTapLambda(
    private val onRightClick: ()->Unit
): (Offset)->Unit{
    override fun invoke(offest: Offset){
        onRightClick()
    }
}
