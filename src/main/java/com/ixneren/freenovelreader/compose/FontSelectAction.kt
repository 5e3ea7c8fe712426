/*
 * A click callback for one font entry: it stores that font name as the selection and collapses the
 * menu.
 */
package com.ixneren.freenovelreader.compose

import androidx.compose.runtime.MutableState

class FontSelectAction(private val model: PrivacyNovelViewModel, private val item: String, private val expanded: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        model.selectedFont.value = item
        expanded.value = false
    }
}
