/*
 * Callback that selects the UpAndDown page-turn mode and zeroes curl progress. Unlike the other
 * mode callbacks here, it passes false to setBooleanFlag.
 */
package com.ixneren.freenovelreader.compose

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState

class PageTurnUpAndDownAction1(
    private val pageTurning: MutableState<PageTurning>,
    private val isHorizontal: MutableState<Boolean>,
    private val curlProgress: MutableFloatState
) : () -> Unit {
    override fun invoke() {
        pageTurning.value = PageTurning.UpAndDown
        setBooleanFlag(isHorizontal, false)
        curlProgress.floatValue = 0f
    }
}
