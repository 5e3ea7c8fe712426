/*
 * Shared callback that does nothing, used as guardAction's default action.
 */
package com.ixneren.freenovelreader.module.base

object NoOpAction: () -> Unit {
    override fun invoke() = Unit
}
