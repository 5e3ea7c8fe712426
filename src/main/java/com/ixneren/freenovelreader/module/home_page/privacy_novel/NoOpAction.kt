package com.ixneren.freenovelreader.module.home_page.privacy_novel

/**
 * A singleton action that does nothing, for callers that need a () -> Unit.
 */
object NoOpAction : () -> Unit {
    override fun invoke() {}
}
