/*
 * Creates Compose integer state holding the saved "font_size" preference from the private "file"
 * store, or 16 when none is stored.
 */
package com.ixneren.freenovelreader.compose

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import analytics.AppContextHolder

object FontSizeStateFactory : () -> MutableIntState{
  override fun invoke(): MutableIntState {
    return mutableIntStateOf(
      AppContextHolder.appContext.getSharedPreferences("file", Context.MODE_PRIVATE)
        .apply { edit().apply() }.getInt("font_size", 16)
    )
  }
}
