/*
 * Draws its fixed text in the theme's button text colour, matching the RowScope content slot of a
 * button.
 */
package com.ixneren.freenovelreader.compose.composable

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.ixneren.freenovelreader.compose.ui.theme.ThemeColors

internal class PageTurnButtonLabelB(
    private val text: String
) {

    @Composable
    operator fun invoke(button: RowScope) {
        Text(text = text, color = ThemeColors.buttonTextColor)
    }
}
