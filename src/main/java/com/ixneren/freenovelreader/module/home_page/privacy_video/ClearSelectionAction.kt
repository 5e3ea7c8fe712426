/*
 * Hides the selection counter view, then clears the view model's selection; used as a no-argument
 * callback.
 */
package com.ixneren.freenovelreader.module.home_page.privacy_video

import android.view.View

class ClearSelectionAction(
    private val fragment: PrivacyVideoListFragment
) : () -> Unit {
    override fun invoke() {
        fragment.getBinding().videoSelectNum.setVisibility(View.INVISIBLE)
        fragment.getViewModel().clearSelection()
    }
}
