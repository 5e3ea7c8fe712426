/*
 * Callback that selects the Translation page-turn mode, sets the horizontal flag to true and curl
 * progress to 0. Unlike Cover and Simulation, it launches no animation reset.
 */
package com.ixneren.freenovelreader.compose

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState

class PageTurnTranslationAction1(
    private val pageTurning: MutableState<PageTurning>,
    private val isHorizontal: MutableState<Boolean>,
    private val curlProgress: MutableFloatState
) : () -> Unit {
    override fun invoke() {
        pageTurning.value = PageTurning.Translation
        setBooleanFlag(isHorizontal, true)
        curlProgress.floatValue = 0f
    }
}
