/*
 * Click callback that writes its fixed index into the shared background colour index state when
 * invoked.
 */
package com.ixneren.freenovelreader.compose

import androidx.compose.runtime.MutableIntState

class SetBgColorAction(private val bgColorIndex: MutableIntState, private val index: Int) :
    Function0<Unit> {
    override fun invoke() {
        bgColorIndex.intValue = index
    }
}
