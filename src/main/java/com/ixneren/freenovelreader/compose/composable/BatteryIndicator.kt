/*
 * Draws a small battery glyph: a 28×14 dp box with a background image centred in it and a themed
 * fill bar anchored at the left edge. The caller sets the charge level only through the width
 * passed in, which is the fill bar's outer width before padding.
 */
package com.ixneren.freenovelreader.compose.composable

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.ixneren.freenovelreader.R
import com.ixneren.freenovelreader.compose.ui.theme.ThemeColors

@Composable
fun BatteryIndicator(
    width: Dp, modifier: Modifier = Modifier,
) {
    // Padding sits inside the given width, so the visible fill is that width minus 6.5 dp across
    // and 10 dp tall; for example, width 28 dp gives a 21.5 dp bar, and a width of 6.5 dp or less
    // shows no fill.
    Box(
        modifier = modifier.size(width = 28.dp, height = 14.dp)
    ) {
        Image(
            painter = painterResource(id = R.drawable.battery_bg),
            contentDescription = "battery_bg",
            modifier = Modifier.align(Alignment.Center)
        )
        // Fill level: the given width, inset to stay inside the battery outline
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .width(width)
                .padding(start = 2.dp, top = 2.dp, end = 4.5.dp, bottom = 2.dp)
                .clip(RoundedCornerShape(1.5.dp))
                .background(ThemeColors.batteryFill)
                .align(Alignment.CenterStart)
        )
    }
}
