/*
 * Keeps listening for taps in this pointer-input scope and hands each tap to the callback
 * TapDrawerHandler builds from the same coroutine scope, control flag and drawer state. The call
 * suspends until the input coroutine is cancelled.
 */
package com.ixneren.freenovelreader.compose

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.material3.DrawerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope

suspend fun PointerInputScope.TapDrawerGestureCoroutine(
    coroutineScope: CoroutineScope,
    isInControl: MutableState<Boolean>,
    drawerState: State<DrawerState>
) {
    detectTapGestures(
        onTap = TapDrawerHandler(
            coroutineScope = coroutineScope,
            isInControl = isInControl,
            drawerState = drawerState
        )
    )
}
