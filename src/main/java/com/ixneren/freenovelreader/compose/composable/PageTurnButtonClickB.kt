/*
 * Same forwarding wrapper: invoking it runs the stored click callback once.
 */
package com.ixneren.freenovelreader.compose.composable

internal class PageTurnButtonClickB(
    private val onClick: () -> Unit
) : () -> Unit {
    override fun invoke() = onClick()
}
