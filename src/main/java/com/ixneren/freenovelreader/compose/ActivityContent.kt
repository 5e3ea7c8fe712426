/*
 * Wraps the screen's composable entry point: calling an instance draws MainInterface with the
 * activity's view model, novel name and saved scroll position, and finishes the activity on back.
 */
package com.ixneren.freenovelreader.compose

import androidx.compose.runtime.Composable

class ActivityContent(
    private val activity: PrivacyNovelActivity,
    private val novelName: String,
    private val firstVisibleItemIndexHistory: Int
) {
    @Composable
    operator fun invoke() = MainInterface(
        privacyNovelViewModel = activity.privacyNovelViewModel,
        novelName = novelName,
        firstVisibleItemIndexHistory = firstVisibleItemIndexHistory,
        onBack = { activity.finish() }
    )
}
