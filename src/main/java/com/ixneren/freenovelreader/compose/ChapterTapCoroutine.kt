/*
 * Installs tap detection on a pointer-input scope, and turns each tap into a ClipCallback for one
 * chapter entry.
 */
package com.ixneren.freenovelreader.compose

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.DrawerState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope

/**
 * Suspends for as long as detectTapGestures keeps listening, and ends when the pointer input is
 * cancelled or restarted.
 */
suspend fun PointerInputScope.ChapterTapCoroutine(
    coroutineScope: CoroutineScope,
    item: Pair<Int, String>,
    drawerState: State<DrawerState>,
    verticalListState: State<LazyListState>,
    chapterIndex: MutableIntState
) = detectTapGestures(
    onTap = ClipCallback(coroutineScope, item, drawerState, verticalListState, chapterIndex)
)
