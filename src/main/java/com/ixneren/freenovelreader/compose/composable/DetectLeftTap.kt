/*
 * Waits for tap gestures and forwards each one to the left-click callback through LeftTapLambda,
 * ignoring its position.
 */
package com.ixneren.freenovelreader.compose.composable

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope

/**
* 处理左侧点击事件
*/
private suspend fun PointerInputScope.detectLeftTap(onLeftClick: ()->Unit){
    detectTapGestures(
        onTap = LeftTapLambda(onLeftClick)
    )
}
