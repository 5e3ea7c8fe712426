/*
 * Opens the fragment's txtPickLauncher for files of MIME type text/plain.
 */
package com.ixneren.freenovelreader.module.reader.home_page.tab2

class LaunchTxtPickerAction(private val fragment: ReaderInputFragment) : () -> Unit {
    override fun invoke() {
        fragment.txtPickLauncher.launch("text/plain")
    }
}
