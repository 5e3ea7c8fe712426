/*
 * Click handler whose invocation does nothing at all.
 */
package com.ixneren.freenovelreader.compose.composable

class ControlButtonPreviewOnClick : () -> Unit {
    override fun invoke() {

    }
}
