/*
 * Binds taps on the last touch area to a page turn. Each tap goes to LastTouchAreaTap, which
 * launches PageTurnScrollLast in coroutineScope with the same animations, list state, index
 * states, mode and curl progress. When the mode is simulation, a later tap cancels the turn still
 * running from the earlier one.
 */
package com.ixneren.freenovelreader.compose

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope

/**
 * The turn is launched in coroutineScope rather than in this pointer input scope, so it outlives
 * the tap gesture that started it.
 */
suspend fun PointerInputScope.lastTouchAreaGestures(
    coroutineScope: CoroutineScope,
    translationAnimateFirst: Animatable<Float, AnimationVector1D>,
    translationAnimateSecond: Animatable<Float, AnimationVector1D>,
    screenWidthDp: Float,
    isInControl: MutableState<Boolean>,
    verticalListState: State<LazyListState>,
    firstVisibleItemIndex: MutableIntState,
    lastVisibleItemIndex: MutableIntState,
    pageTurning: MutableState<PageTurning>,
    curlProgress: MutableFloatState
) {
    // A single LastTouchAreaTap instance handles all taps here, which keeps its stored job across
    // taps so simulation mode can cancel the earlier turn.
    detectTapGestures(
        onTap = LastTouchAreaTap(
            coroutineScope = coroutineScope,
            translationAnimateFirst = translationAnimateFirst,
            translationAnimateSecond = translationAnimateSecond,
            screenWidthDp = screenWidthDp,
            isInControl = isInControl,
            verticalListState = verticalListState,
            firstVisibleItemIndex = firstVisibleItemIndex,
            lastVisibleItemIndex = lastVisibleItemIndex,
            pageTurning = pageTurning,
            curlProgress = curlProgress
        )
    )
}
