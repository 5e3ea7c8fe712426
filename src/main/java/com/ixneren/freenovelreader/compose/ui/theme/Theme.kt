/*
 * Builds the app's Material 3 theme by choosing a colour scheme and wrapping the content in
 * MaterialTheme with the app typography. Dynamic colours are used on Android 12 and later when
 * enabled; otherwise the dark-theme flag picks one of two static schemes.
 */
package com.ixneren.freenovelreader.compose.ui.theme

import android.os.Build
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext

/**
 * Only primary, secondary and tertiary are set; every other colour role keeps the material3
 * default dark value.
 */
val DarkColorScheme: ColorScheme = darkColorScheme(
    primary = ThemeColors.darkPrimary,
    secondary = ThemeColors.darkSecondary,
    tertiary = ThemeColors.darkTertiary
)

val LightColorScheme: ColorScheme = lightColorScheme(
    primary = ThemeColors.lightPrimary,
    secondary = ThemeColors.lightSecondary,
    tertiary = ThemeColors.lightTertiary
)

@Composable
fun AndroidIntimateFictionReaderTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    dynamicColor: Boolean = true,
    content: @Composable () -> Unit
) {
    val colorScheme = when {
        // Checked first, so on Android 12 or later with dynamicColor true the darkTheme flag only
        // picks between the dynamic variants, and the static schemes are never used.
        dynamicColor && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
            val context = LocalContext.current
            if (darkTheme) dynamicDarkColorScheme(context) else dynamicLightColorScheme(context)
        }

        darkTheme -> DarkColorScheme
        else -> LightColorScheme
    }

    MaterialTheme(
        colorScheme = colorScheme,
        typography = AppTypography.typography,
        content = content
    )
}
