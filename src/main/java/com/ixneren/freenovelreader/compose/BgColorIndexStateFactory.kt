/*
 * Creates Compose integer state seeded from the "bg_color_index" entry of the private "file"
 * preferences, falling back to 2 when nothing is stored.
 */
package com.ixneren.freenovelreader.compose

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import analytics.AppContextHolder

object BgColorIndexStateFactory : () -> MutableIntState {
  override fun invoke(): MutableIntState {
    return mutableIntStateOf(
      AppContextHolder.appContext.getSharedPreferences("file", Context.MODE_PRIVATE)
        .apply { edit().apply() }.getInt("bg_color_index", 2)
    )
  }
}
