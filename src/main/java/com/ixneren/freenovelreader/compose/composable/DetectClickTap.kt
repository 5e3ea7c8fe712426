/*
 * Waits for tap gestures and runs the click callback once per recognised tap, using
 * ClickTapLambda.
 */
package com.ixneren.freenovelreader.compose.composable

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope

/**
* 处理单击事件
*/
private suspend fun PointerInputScope.detectClickTap(onClick: ()->Unit){
    detectTapGestures(
        onTap = ClickTapLambda(onClick)
    )
}
