/*
 * Calls the fragment's saveBook only when the callback reports success; false does nothing.
 */
package com.ixneren.freenovelreader.module.reader.home_page.tab2

class RefreshOnGrantedAction(private val fragment: ReaderInputFragment) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        if (success) fragment.saveBook()
    }
}
