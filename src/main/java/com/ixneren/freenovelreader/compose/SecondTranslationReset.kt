/*
 * Suspends while translationAnimateSecond animates back to offset 0 over a 500 ms tween.
 */
package com.ixneren.freenovelreader.compose

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

suspend fun SecondTranslationReset(
    translationAnimateSecond: Animatable<Float, AnimationVector1D>
) {
    translationAnimateSecond.animateTo(0f, animationSpec = tween(500))
}
