/*
 * Suspends while translationAnimateFirst animates to negative screenWidthDp over a 500 ms tween,
 * moving it a full screen width left.
 */
package com.ixneren.freenovelreader.compose

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

suspend fun FirstTranslationHide(
    translationAnimateFirst: Animatable<Float, AnimationVector1D>,
    screenWidthDp: Float
) {
    translationAnimateFirst.animateTo(-screenWidthDp, animationSpec = tween(500))
}
