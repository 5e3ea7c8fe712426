/*
 * Adds one dropdown item per view model font, labelled by FontItemText, whose click action is
 * built with that font, the view model and the menu's expanded flag.
 */
package com.ixneren.freenovelreader.compose

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

@Composable
fun ColumnScope.ChapterMenuContent(
    privacyNovelViewModel: PrivacyNovelViewModel,
    expanded: MutableState<Boolean>
) {
    privacyNovelViewModel.fonts.forEach { font ->
        DropdownMenuItem(text = { FontItemText(font) },
            onClick = FontSelectAction(privacyNovelViewModel, font, expanded))
    }
}
