/*
 * Returns the current value of whichever DrawerState the State holds, reading both afresh on each
 * call.
 */
package com.ixneren.freenovelreader.compose

import androidx.compose.material3.DrawerState
import androidx.compose.material3.DrawerValue
import androidx.compose.runtime.State

internal class CurrentDrawerValue(
  private val drawerState: State<DrawerState>,
) : () -> DrawerValue {
  override fun invoke(): DrawerValue {
    return drawerState.value.currentValue
  }
}
