/*
 * Binds taps on the first touch area to a page turn. Each tap goes to FirstTouchAreaTap, which
 * launches PageTurnScrollFirst in coroutineScope and passes on the animations, the list state and
 * the index, mode and curl states unchanged. In simulation mode a new tap cancels the turn that
 * the previous tap started.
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
 * Page turns run in coroutineScope, not in the pointer input scope, so a turn keeps going after
 * the tap that started it has ended.
 */
suspend fun PointerInputScope.firstTouchAreaGestures(
    coroutineScope: CoroutineScope,
    translationAnimateFirst: Animatable<Float, AnimationVector1D>,
    translationAnimateSecond: Animatable<Float, AnimationVector1D>,
    screenWidthDp: Float,
    verticalListState: State<LazyListState>,
    isInControl: MutableState<Boolean>,
    firstVisibleItemIndex: MutableIntState,
    lastVisibleItemIndex: MutableIntState,
    pageTurning: MutableState<PageTurning>,
    curlProgress: MutableFloatState
) {
    // One FirstTouchAreaTap serves every tap of this detector, so the job it keeps lets a
    // simulation-mode tap cancel the turn the previous tap launched.
    detectTapGestures(
        onTap = FirstTouchAreaTap(
            coroutineScope = coroutineScope,
            translationAnimateFirst = translationAnimateFirst,
            translationAnimateSecond = translationAnimateSecond,
            screenWidthDp = screenWidthDp,
            verticalListState = verticalListState,
            isInControl = isInControl,
            firstVisibleItemIndex = firstVisibleItemIndex,
            lastVisibleItemIndex = lastVisibleItemIndex,
            pageTurning = pageTurning,
            curlProgress = curlProgress
        )
    )
}
