package com.ixneren.freenovelreader.compose

import androidx.compose.material3.DrawerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Hides the controls at once, then launches the drawer toggle in coroutineScope. The tap position
 * is ignored.
 */
fun TapDrawerHandler(
    coroutineScope: CoroutineScope,
    isInControl: MutableState<Boolean>,
    drawerState: State<DrawerState>
): (Offset) -> Unit = { _ ->
    isInControl.setBooleanState(newState = false)
    coroutineScope.launch { ToggleDrawerAction(drawerState) }
}
