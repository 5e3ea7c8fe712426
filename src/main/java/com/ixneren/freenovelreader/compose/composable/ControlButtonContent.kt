/*
 * Draws the label of a control button. When indicator is set, it lays out the text, a 3dp gap and
 * a switch icon in a full-height row. Otherwise it shows only the text. Both paths use the theme
 * text color.
 */
package com.ixneren.freenovelreader.compose.composable

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.ixneren.freenovelreader.R
import com.ixneren.freenovelreader.compose.ui.theme.ThemeColors

class ControlButtonContent(
    private val indicator: Boolean,
    private val text: String,
    private val expanded: Boolean
) {
    /**
     * Takes the RowScope as a plain parameter and does not use it. It is called with the caller's
     * scope instead of being an extension.
     */
    @Composable
    fun invoke(rowScope: RowScope) {
        if (indicator) {
            Row(
                modifier = Modifier.fillMaxHeight(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(text = text, color = ThemeColors.textColor)
                Spacer(modifier = Modifier.width(3.dp))
                // The icon is rotated 180 degrees while expanded, so its direction shows whether
                // the control is open.
                Image(
                    modifier = Modifier.rotate(if (expanded) 180f else 0f),
                    painter = painterResource(id = R.drawable.ic_switch),
                    contentDescription = "font_switch_indicator"
                )
            }
        } else {
            Text(text = text, color = ThemeColors.textColor)
        }
    }
}
