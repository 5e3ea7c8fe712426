/*
 * Turns back one screen in a vertical lazy list, then plays the page-turn animation that
 * pageTurning selects. It returns early when the first visible item is already index 0. Otherwise
 * it takes control away through isInControl, refreshes the shared first and last visible index
 * states, and jumps back by the number of items now visible. Simulation tweens curlProgress from 0
 * to 1. Cover slides the second animatable in from the left. Translation launches parallel slides
 * of both animatables. Any other mode only scrolls.
 */
package com.ixneren.freenovelreader.compose

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.tween
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

suspend fun PageTurnScrollFirst(
    scope: CoroutineScope,
    screenWidthDp: Float,
    translationAnimateFirst: Animatable<Float, AnimationVector1D>,
    translationAnimateSecond: Animatable<Float, AnimationVector1D>,
    curlProgress: MutableFloatState,
    firstVisibleItemIndex: MutableIntState,
    lastVisibleItemIndex: MutableIntState,
    isInControl: MutableState<Boolean>,
    pageTurning: MutableState<PageTurning>,
    verticalListState: State<LazyListState>,
) {
    val state = getListState(verticalListState)
    // Index 0 means there is no earlier screen, so nothing changes, not even isInControl.
    if (state.firstVisibleItemIndex <= 0) return
    setBooleanState(isInControl, false)
    updateVisibleIndices(getListState(verticalListState), { firstVisibleItemIndex.intValue = it }, { lastVisibleItemIndex.intValue = it })
    // Example: with first visible index 12 and 5 items visible, the target is 7. With first
    // visible index 3, the raw value is negative and is clamped to 0.
    val target =
        (firstVisibleItemIndex.intValue - getListState(verticalListState).layoutInfo.visibleItemsInfo.size).coerceAtLeast(
            0
        )
    getListState(verticalListState).scrollToItem(target)
    when (getPageTurning(pageTurning)) {
        PageTurning.Simulation -> {
            curlProgress.floatValue = 0f
            animate(
                initialValue = 0f,
                targetValue = 1f,
                initialVelocity = 0f,
                animationSpec = tween(600, easing = FastOutSlowInEasing),
                block = CurlProgressUpdater(curlProgress)
            )
        }

        PageTurning.Cover -> {
            // A turn that arrives while either slide is still running keeps the scroll but skips
            // the animation.
            if (translationAnimateFirst.isRunning || translationAnimateSecond.isRunning) return
            translationAnimateSecond.snapTo(-screenWidthDp)
            translationAnimateSecond.animateTo(0f, animationSpec = tween(500))
        }

        PageTurning.Translation -> {
            if (translationAnimateFirst.isRunning || translationAnimateSecond.isRunning) return
            // The second animatable starts a full screen width left of its rest position before
            // sliding back to 0.
            translationAnimateSecond.snapTo(-screenWidthDp)
            // 并行重置并恢复
            scope.launch { translationAnimateSecond.animateTo(0f, animationSpec = tween(500)) }
            scope.launch { translationAnimateFirst.animateTo(screenWidthDp, animationSpec = tween(500)) }
            translationAnimateFirst.snapTo(0f)
        }

        else -> {}
    }

}
