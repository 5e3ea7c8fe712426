/*
 * Adapts a no-argument click callback into a tap handler that ignores where the tap landed.
 */
package com.ixneren.freenovelreader.compose.composable

import androidx.compose.ui.geometry.Offset

/**
* 处理单击
*/
internal class ClickTapLambda(
    private val onClick: ()->Unit
): (Offset)-> Unit {
    override fun invoke(offest: Offset) {
        onClick()
    }
}
