/*
 * Opens the system content picker for text/plain files through the fragment's registered launcher.
 */
package com.ixneren.freenovelreader.module.home_page.privacy_novel

class PickTxtAction(
    private val fragment: PrivacyNovelListFragment
) : () -> Unit {
    override fun invoke() {
        fragment.pickTxtLauncher.launch("text/plain")
    }
}
