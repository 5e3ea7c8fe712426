/*
 * Turns forward one screen in a vertical lazy list, then plays the page-turn animation that
 * pageTurning selects. Unlike the backward turn there is no boundary check. It always takes
 * control away through isInControl, refreshes the shared first and last visible indices, and
 * scrolls so that the last visible item becomes the top item. Simulation tweens curlProgress from
 * 1 down to 0. Cover and Translation slide translationAnimateSecond in from the right, and
 * Translation also hides the first animatable through the launched helpers.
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

suspend fun PageTurnScrollLast(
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
    setBooleanState(isInControl, false)
    updateVisibleIndices(getListState(verticalListState), { firstVisibleItemIndex.intValue = it }, { lastVisibleItemIndex.intValue = it })
    // Example: with items 12 to 16 visible, the list jumps to item 16, so the item that was partly
    // shown at the bottom now opens the next screen.
    getListState(verticalListState).scrollToItem(lastVisibleItemIndex.intValue)
    when (getPageTurning(pageTurning)) {
        PageTurning.Simulation -> {
            curlProgress.floatValue = 0f
            animate(
                initialValue = 1f,
                targetValue = 0f,
                initialVelocity = 0f,
                animationSpec = tween(600, easing = FastOutSlowInEasing),
                block = CurlProgressUpdater(curlProgress)
            )
        }

        PageTurning.Cover -> {
            // An overlapping turn keeps the scroll but skips the slide.
            if (translationAnimateFirst.isRunning || translationAnimateSecond.isRunning) return
            translationAnimateSecond.snapTo(screenWidthDp)
            translationAnimateSecond.animateTo(0f, animationSpec = tween(500))
        }

        PageTurning.Translation -> {
            if (translationAnimateFirst.isRunning || translationAnimateSecond.isRunning) return
            translationAnimateSecond.snapTo(screenWidthDp)
            // 并行重置 second 到 0（为下一页进入做准备），同时把 first 隐藏到左侧
            scope.launch { SecondTranslationReset(translationAnimateSecond) }
            scope.launch { FirstTranslationHide(translationAnimateFirst, screenWidthDp) }
            translationAnimateFirst.snapTo(0f)
        }

        else -> {}
    }
}
