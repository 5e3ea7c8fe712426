/*
 * Callback that switches to the Simulation page-turn mode. It sets the mode, passes true to
 * setBooleanFlag for the horizontal flag, launches ResetTranslationAnimation on both translation
 * animatables and sets curl progress to 0. The launch is not awaited, so curl progress is cleared
 * without waiting for that coroutine to finish.
 */
package com.ixneren.freenovelreader.compose

import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PageTurnSimulationAction1(
    private val scope: CoroutineScope,
    private val pageTurning: MutableState<PageTurning>,
    private val isHorizontal: MutableState<Boolean>,
    private val translationAnimateFirst: Animatable<Float, AnimationVector1D>,
    private val translationAnimateSecond: Animatable<Float, AnimationVector1D>,
    private val curlProgress: MutableFloatState
) : () -> Unit {
    override fun invoke() {
        pageTurning.value = PageTurning.Simulation
        setBooleanFlag(isHorizontal, true)
        scope.launch { ResetTranslationAnimation(translationAnimateFirst, translationAnimateSecond) }
        curlProgress.floatValue = 0f
    }
}
