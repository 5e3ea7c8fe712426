/*
 * Creates a new integer Compose state initialised to 0 each time it is called.
 */
package com.ixneren.freenovelreader.compose

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf

object ZeroIntStateFactory : () -> MutableIntState {
  override fun invoke(): MutableIntState {
    return mutableIntStateOf(0)
  }
}
