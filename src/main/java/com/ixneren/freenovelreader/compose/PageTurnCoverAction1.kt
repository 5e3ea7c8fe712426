/*
 * Callback that switches the reader to the Cover page-turn mode. It launches
 * TranslationResetCoroutine on both translation animatables, sets the mode, passes true to
 * setBooleanFlag for the horizontal flag and sets curl progress to 0. The launch is not awaited,
 * so the three state writes do not wait for the reset to finish.
 */
package com.ixneren.freenovelreader.compose

import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PageTurnCoverAction1(
    private val scope: CoroutineScope,
    private val translationAnimateFirst: Animatable<Float, AnimationVector1D>,
    private val translationAnimateSecond: Animatable<Float, AnimationVector1D>,
    private val pageTurning: MutableState<PageTurning>,
    private val isHorizontal: MutableState<Boolean>,
    private val curlProgress: MutableFloatState
) : () -> Unit {
    override fun invoke() {
        scope.launch { TranslationResetCoroutine(translationAnimateFirst, translationAnimateSecond) }
        pageTurning.value = PageTurning.Cover
        setBooleanFlag(isHorizontal, true)
        curlProgress.floatValue = 0f
    }
}
