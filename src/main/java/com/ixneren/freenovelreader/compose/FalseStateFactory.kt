/*
 * Each invocation returns a new, independent Boolean Compose state initialised to false.
 */
package com.ixneren.freenovelreader.compose

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object FalseStateFactory : () -> MutableState<Boolean> {
  override fun invoke(): MutableState<Boolean> {
    return mutableStateOf(false)
  }
}
