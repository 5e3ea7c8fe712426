/*
 * Cancels the fragment's current count-down timer, if one is set.
 */
package com.ixneren.freenovelreader.module.reader.home_page.tab2

class CancelCountDownAction(private val fragment: ReaderInputFragment) : () -> Unit {
    override fun invoke() {
        fragment.countDownTimer?.cancel()
    }
}
