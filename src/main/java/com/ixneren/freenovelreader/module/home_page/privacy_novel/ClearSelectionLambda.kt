/*
 * A no-argument callback that hides the fragment's selection count view and then clears the
 * selection held by the fragment's view model.
 */
package com.ixneren.freenovelreader.module.home_page.privacy_novel

import androidx.core.view.isInvisible

class ClearSelectionLambda(private val fragment: PrivacyNovelListFragment) :
    Function0<Unit> {
    override fun invoke() {
        fragment.binding.videoSelectNum.isInvisible = true
        fragment.getViewModel().clearSelection()
    }
}
