/*
 * Turns taps into drawer actions in two forms: a callback factory that first passes false to
 * setBooleanState on the control flag and then runs ToggleDrawerAction, and a class whose handle
 * method closes the drawer on each tap.
 */
package com.ixneren.freenovelreader.compose

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.material3.DrawerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun TapDrawerHandler(
    coroutineScope: CoroutineScope,
    isInControl: MutableState<Boolean>,
    drawerState: State<DrawerState>
): (Offset) -> Unit = { _ ->
    isInControl.setBooleanState(newState = false)
    coroutineScope.launch { ToggleDrawerAction(drawerState)() }
}

class TapDrawerHandler(private val coroutineScope: CoroutineScope, private val drawerState: State<DrawerState>) {
    // 点击阅读区域关闭抽屉
    suspend fun handle(pointerInputScope: PointerInputScope) {
        // drawerState.value is read at each tap, so whichever DrawerState is current then gets
        // closed.
        pointerInputScope.detectTapGestures(onTap = {
            // 点击阅读区域时关闭抽屉
            coroutineScope.launch { drawerState.value.close() }
        })
    }
}
