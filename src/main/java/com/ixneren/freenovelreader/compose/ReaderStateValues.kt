/*
 * Thin helpers that read Compose State values and set MutableState booleans, several in both a
 * plain and an extension form; the JvmName annotations stop same-named pairs from clashing, since
 * an extension compiles to a static method that takes its receiver first.
 */
package com.ixneren.freenovelreader.compose

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

/*
 * Reads and writes of the reader's states, in the forms the screen's actions call them.
 */

@Suppress("UNCHECKED_CAST")
fun getNovelList(chapterIndexList: State<List<*>?>): List<Pair<Int, String>> =
    chapterIndexList.value as List<Pair<Int, String>>

/**
 * Extension form of the read above, typed by the list's element.
 */
@JvmName("novelListOf")
fun <T> State<List<T>>.getNovelList(): List<T> = value

/**
 * Throws NullPointerException when the state holds null.
 */
fun getListState(verticalListState: State<LazyListState?>): LazyListState = verticalListState.value!!

@JvmName("listStateOf")
fun State<LazyListState>.getListState(): LazyListState = value

/**
 * Property form of the same read as getListState.
 */
val State<LazyListState>.listState: LazyListState
    @JvmName("listStateValue") get() = value

fun getPageTurning(pageTurning: State<PageTurning>): PageTurning = pageTurning.value

/**
 * Makes the same write as setBooleanState below.
 */
fun setBooleanFlag(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

fun setBooleanState(state: MutableState<Boolean>, newState: Boolean) {
    state.value = newState
}

@JvmName("setBooleanStateOf")
fun MutableState<Boolean>.setBooleanState(newState: Boolean) {
    value = newState
}
