/*
 * Sets the refresh layout's enabled state to the inverse of the flag it receives.
 */
package com.ixneren.freenovelreader.module.home_page.privacy_novel

class SwipeToggleLambda(
    private val fragment: PrivacyNovelListFragment
) : (Boolean) -> Unit {
    override fun invoke(isLoading: Boolean) {
        fragment.binding.refreshLayoutView.isEnabled = !isLoading
    }
}
