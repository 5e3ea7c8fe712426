package com.ixneren.freenovelreader.compose

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * A font's name as an entry of the font menu.
 */
@Composable
fun FontItemText(font: String) {
    Text(font)
}
