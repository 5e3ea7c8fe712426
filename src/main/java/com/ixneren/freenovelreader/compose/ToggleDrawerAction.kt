/*
 * Toggles the navigation drawer: it opens when fully closed and closes otherwise, so a drawer that
 * is partly open gets closed.
 */
package com.ixneren.freenovelreader.compose

import androidx.compose.material3.DrawerState
import androidx.compose.runtime.State

class ToggleDrawerAction(private val drawerState: State<DrawerState>){
    // 抽屉状态切换函数
    suspend operator fun invoke() {
        if (drawerState.value.isClosed) {
            drawerState.value.open()
        } else {
            drawerState.value.close()
        }
    }
}
