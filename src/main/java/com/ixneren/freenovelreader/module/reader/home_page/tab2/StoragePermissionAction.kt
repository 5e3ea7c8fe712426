/*
 * Opens the txt picker once storage access allows it: on API 30 (R) and above it first checks
 * all-files access and, if it is missing, starts ExternalDialogActivity instead; below that it
 * launches the picker directly.
 */
package com.ixneren.freenovelreader.module.reader.home_page.tab2

import android.os.Build
import android.os.Environment

import androidx.fragment.app.FragmentActivity

import com.ixneren.freenovelreader.module.external_dialog.ExternalDialogActivity

class StoragePermissionAction(private val fragment: ReaderInputFragment) : () -> Unit {
    override fun invoke() {
        val activity: FragmentActivity = fragment.requireActivity()
        val navToTxtPicker = LaunchTxtPickerAction(fragment)
        // isExternalStorageManager exists only from API 30, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // 先检查当前是否已经授权
            if (!Environment.isExternalStorageManager()) {
                // 如果没有授权，先弹出授权提示页
                ExternalDialogActivity.start(activity)
            } else {
                // 已经授权，直接执行
                navToTxtPicker.invoke()
            }
        } else {
            // Android 11 以下直接执行
            navToTxtPicker.invoke()
        }
    }
}
