/*
 * A callback that does nothing, passed where a completion hook is required.
 */
package com.ixneren.freenovelreader.module.home_page.set_logo

object EmptyCallback : () -> Unit {
    override fun invoke() {
    }
}
