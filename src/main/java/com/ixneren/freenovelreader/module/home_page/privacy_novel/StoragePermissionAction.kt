/*
 * Checks storage access before an import. On API 30 and later without all-files access it opens
 * ExternalDialogActivity instead of the picker, so no file is picked in that call. Otherwise it
 * runs PickTxtAction at once.
 */
package com.ixneren.freenovelreader.module.home_page.privacy_novel

import android.os.Build
import android.os.Environment
import com.ixneren.freenovelreader.module.external_dialog.ExternalDialogActivity

class StoragePermissionAction(
    private val fragment: PrivacyNovelListFragment
) : () -> Unit {
    override fun invoke() {
        val activity = fragment.requireActivity()
        val action = PickTxtAction(fragment)
        // on Android 11+ all-files access is needed before picking a file
        if (Build.VERSION.SDK_INT >= 30 && !Environment.isExternalStorageManager()) {
            ExternalDialogActivity.start(activity)
        } else {
            action()
        }
    }
}
