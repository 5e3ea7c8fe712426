/*
 * Waits for tap gestures and forwards each one to the right-click callback through RightTapLambda,
 * ignoring its position.
 */
package com.ixneren.freenovelreader.compose.composable

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope

/**
* 处理右侧点击事件
*/
private suspend fun PointerInputScope.detectRightTap(onRightClick: ()->Unit){
    detectTapGestures(
        onTap = RightTapLambda(onRightClick)
    )
}
