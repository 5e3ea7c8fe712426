/*
 * Creates a new float Compose state starting at 0f on every invocation.
 */
package com.ixneren.freenovelreader.compose

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.mutableFloatStateOf

object SecondZeroFloatStateFactory : () -> MutableFloatState {
  override fun invoke(): MutableFloatState {
    return mutableFloatStateOf(0f)
  }
}
