/*
 * Suspends while translationAnimateSecond animates from wherever it is back to 0f on a 500 ms
 * tween, and ends on arrival or cancellation.
 */
package com.ixneren.freenovelreader.compose

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

/**
 * Анимирует второе смещение к нулю
 */
suspend fun SecondTranslationResetCoroutine(
    translationAnimateSecond: Animatable<Float, AnimationVector1D>
) {
    translationAnimateSecond.animateTo(
        targetValue = 0f,
        animationSpec = tween(durationMillis = 500)
    )
}
