/*
 * Fixed ARGB colours: ThemeColors holds dark and light primary, secondary and tertiary plus
 * battery and text colours, and the top-level values serve the reader's buttons, panels and text.
 */
package com.ixneren.freenovelreader.compose.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * The colours of the reader's theme and of its status line and controls.
 */
object ThemeColors {
    val darkPrimary = Color(0xFFD0BCFF)
    val darkSecondary = Color(0xFFCCC2DC)
    val darkTertiary = Color(0xFFEFB8C8)
    val lightPrimary = Color(0xFF6650A4)
    val lightSecondary = Color(0xFF625B71)
    val lightTertiary = Color(0xFF7D5260)
    val batteryFill = Color(0xFF4CAF50)
    val textColor = Color.White
    val buttonTextColor = Color.White
}

val ButtonBackground = Color(0xFF4A4A4A)
val PanelBackground = Color(0xFF2B2B2B)
val PanelTextColor = Color.White
val ReaderTextColor = Color(0xFF888888)
val SelectedButtonColor = Color(0xFFD98C3A)
/**
 * Same value as ButtonBackground.
 */
val UnselectedButtonColor = Color(0xFF4A4A4A)
