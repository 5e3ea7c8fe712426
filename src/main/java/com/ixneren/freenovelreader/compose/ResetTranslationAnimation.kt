/*
 * Snaps both translation animatables back to zero at once, without animating; because it suspends,
 * it must run inside a coroutine.
 */
package com.ixneren.freenovelreader.compose

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

suspend fun ResetTranslationAnimation(
    translationAnimateFirst: Animatable<Float, AnimationVector1D>,
    translationAnimateSecond: Animatable<Float, AnimationVector1D>
){
    translationAnimateFirst.snapTo(0f)
    translationAnimateSecond.snapTo(0f)
}
