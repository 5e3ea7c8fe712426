/*
 * Captures the clock once as 24-hour "HH:mm" text in the default locale (for example "21:05")
 * inside new Compose state. This code does not update it afterwards.
 */
package com.ixneren.freenovelreader.compose

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object TimeTextStateFactory : () -> MutableState<String> {
  override fun invoke(): MutableState<String> {
    return mutableStateOf(
      SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date())
    )
  }
}
