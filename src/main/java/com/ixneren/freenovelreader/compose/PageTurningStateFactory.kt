/*
 * Restores the page-turning mode from the "turn_page_type" preference as Compose state. A stored 0
 * maps to Simulation, 1 to Cover and 2 to Translation; 3, which is the default when the key is
 * unset, or any other number maps to UpAndDown.
 */
package com.ixneren.freenovelreader.compose

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import analytics.AppContextHolder

object PageTurningStateFactory : () -> MutableState<PageTurning> {
  override fun invoke(): MutableState<PageTurning> {
    return mutableStateOf(
      when (
        AppContextHolder.appContext.getSharedPreferences("file", Context.MODE_PRIVATE)
          .apply { edit().apply() }.getInt("turn_page_type", 3)
      ) {
        0 -> PageTurning.Simulation
        1 -> PageTurning.Cover
        2 -> PageTurning.Translation
        else -> PageTurning.UpAndDown
      }
    )
  }
}
