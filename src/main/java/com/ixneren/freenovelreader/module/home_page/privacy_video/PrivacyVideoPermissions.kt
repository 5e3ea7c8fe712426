package com.ixneren.freenovelreader.module.home_page.privacy_video

/**
 * The storage request of the video list's import: a refusal does nothing (the import just doesn't run).
 */
object PrivacyVideoPermissions {
    @JvmField
    val REQUEST_STORAGE: () -> Unit = {}
}
