/*
 * Creates a new integer Compose state starting at -1 on every invocation.
 */
package com.ixneren.freenovelreader.compose

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf

object MinusOneIntStateFactory : () -> MutableIntState {
  override fun invoke(): MutableIntState {
    return mutableIntStateOf(-1)
  }
}
