/*
 * Shared callback that does nothing, usable wherever a () -> Unit is required.
 */
package com.ixneren.freenovelreader.compose.composable

internal object VerticalNovelInterfaceNoop : () -> Unit {
    override fun invoke() = Unit
}
