/*
 * Adapts a Boolean LiveData to SwipeToggleLambda by passing each emitted value straight through.
 */
package com.ixneren.freenovelreader.module.home_page.privacy_novel

import androidx.lifecycle.Observer

class FunctionObserver(
    private val function: SwipeToggleLambda
) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        function(value)
    }
}
