package com.ixneren.freenovelreader.module.home_page.privacy_video

import android.os.Build
import android.os.Environment
import com.ixneren.freenovelreader.module.external_dialog.ExternalDialogActivity
import java.io.File

/**
 * Runs the home-file action, or first asks for all-files access when it is missing.
 */
class ManageStorageAccessLambda(
    private val fragment: PrivacyVideoListFragment,
    private val homeFileDir: File?
) : () -> Unit {
    override fun invoke() {
        val activity = fragment.requireActivity()
        val launcher = HomeFileAction(fragment, homeFileDir)
        // From Android 11 on, all-files access must be granted before the home directory can be used
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !Environment.isExternalStorageManager()) {
            // Without that access only the dialog opens; the home action does not run in this
            // call.
            ExternalDialogActivity.start(activity)
        } else {
            launcher()
        }
    }
}
