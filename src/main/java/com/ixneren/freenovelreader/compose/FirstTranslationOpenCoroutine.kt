/*
 * Suspends while translationAnimateFirst animates from its current value to screenWidthDp on a 500
 * ms tween, and returns once it arrives or the animation is cancelled.
 */
package com.ixneren.freenovelreader.compose

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

/**
 * Анимирует первое смещение к ширине экрана
 */
suspend fun FirstTranslationOpenCoroutine(
    translationAnimateFirst: Animatable<Float, AnimationVector1D>,
    screenWidthDp: Float
) {
    translationAnimateFirst.animateTo(
        targetValue = screenWidthDp,
        animationSpec = tween(durationMillis = 500)
    )
}
