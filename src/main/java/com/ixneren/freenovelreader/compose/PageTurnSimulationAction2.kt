/*
 * Callback that selects the Simulation page-turn mode. It writes the mode, sets the horizontal
 * flag to true, launches ResetTranslationAnimation for both translation animatables and zeroes
 * curl progress. The coroutine is not awaited, so the final curl write does not wait for the reset
 * to finish.
 */
package com.ixneren.freenovelreader.compose

import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PageTurnSimulationAction2(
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
