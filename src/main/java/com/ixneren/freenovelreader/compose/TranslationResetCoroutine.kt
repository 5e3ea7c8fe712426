/*
 * Jumps both offsets to 0f without animation, first and then second, and snapTo also stops any
 * animation running on either one.
 */
package com.ixneren.freenovelreader.compose

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

/**
 * Сброс обоих смещений в ноль
 */
suspend fun TranslationResetCoroutine(
    translationAnimateFirst: Animatable<Float, AnimationVector1D>,
    translationAnimateSecond: Animatable<Float, AnimationVector1D>
) {
    translationAnimateFirst.snapTo(0f)
    translationAnimateSecond.snapTo(0f)
}
