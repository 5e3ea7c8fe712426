/*
 * Callback that selects the Cover page-turn mode. It launches TranslationResetCoroutine for both
 * translation animatables, then sets the mode, sets the horizontal flag to true through
 * setBooleanFlag and zeroes curl progress. The launched reset is not awaited, so those state
 * writes do not depend on it finishing.
 */
package com.ixneren.freenovelreader.compose

import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PageTurnCoverAction2(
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
