/*
 * Wraps a click lambda and forwards each invocation to it.
 */
package com.ixneren.freenovelreader.compose.composable

class ControlButtonOnClick(
    private val onClick: () -> Unit
) : () -> Unit {
    override fun invoke() {

        onClick()

    }
}
