package com.ixneren.freenovelreader.compose

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Tap handler given to detectTapGestures as onTap for the first touch area. It holds the shared
 * animatables and states so that each tap can hand all of them to PageTurnScrollFirst.
 */
internal class FirstTouchAreaTap(
    private val coroutineScope: CoroutineScope,
    private val translationAnimateFirst: Animatable<Float, AnimationVector1D>,
    private val translationAnimateSecond: Animatable<Float, AnimationVector1D>,
    private val screenWidthDp: Float,
    private val verticalListState: State<LazyListState>,
    private val isInControl: MutableState<Boolean>,
    private val firstVisibleItemIndex: MutableIntState,
    private val lastVisibleItemIndex: MutableIntState,
    private val pageTurning: MutableState<PageTurning>,
    private val curlProgress: MutableFloatState
): (Offset) -> Unit
{
    private var turnJob: Job? = null

    override fun invoke(offset: Offset) {
        // onTap cannot suspend, so the page-turn work runs in a launched coroutine and the gesture
        // loop returns at once. In the simulation mode a tap cancels the earlier page turn, so
        // only its own curl animation writes the curl progress.
        if (pageTurning.value == PageTurning.Simulation) turnJob?.cancel()
        turnJob = coroutineScope.launch {
            PageTurnScrollFirst(
                scope = coroutineScope,
                screenWidthDp = screenWidthDp,
                translationAnimateFirst = translationAnimateFirst,
                translationAnimateSecond = translationAnimateSecond,
                curlProgress = curlProgress,
                firstVisibleItemIndex = firstVisibleItemIndex,
                lastVisibleItemIndex = lastVisibleItemIndex,
                isInControl = isInControl,
                pageTurning = pageTurning,
                verticalListState = verticalListState
            )
        }
    }
}
