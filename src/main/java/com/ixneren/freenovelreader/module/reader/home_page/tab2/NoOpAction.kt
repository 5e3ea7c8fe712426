/*
 * An action that does nothing, with one shared INSTANCE exposed to Java as a static field.
 */
package com.ixneren.freenovelreader.module.reader.home_page.tab2

class NoOpAction : () -> Unit {
    override fun invoke() {
        // do nothing
    }

    companion object {
        @JvmField
        val INSTANCE = NoOpAction()
    }
}
