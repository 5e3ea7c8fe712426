/*
 * Copies each selected private video back to its initial path once the user confirms, with one
 * background job per file. It gathers the selected items from the view model, starts a job for
 * each through execute, and counts completions in a counter shared by the success and error
 * callbacks. When that count reaches the number of selected files, the counter view is hidden, the
 * selection is cleared, the list is refreshed and a toast is shown. A successful copy also asks
 * the media scanner to index the restored file.
 */
package com.ixneren.freenovelreader.module.home_page.privacy_video

import android.content.Intent
import android.net.Uri
import android.view.View
import com.ixneren.freenovelreader.data.bean.PrivacyVideo
import prefs.ToastHelper
import app.util3.Logger2
import fileutil.FileOps
import java.io.File

class ConfirmRestoreAction(
    private val fragment: PrivacyVideoListFragment
) : (Boolean) -> Unit {
    override fun invoke(isConfirmed: Boolean) {
        if (isConfirmed) {
            fragment.getViewModel().showMessage("正在恢复中,请稍后...")
            val videos = fragment.getViewModel().videos
            val selectedVideos = ArrayList<PrivacyVideo>()
            for (video in videos) {
                if (video.isSelect.get()) {
                    selectedVideos.add(video)
                }
            }
            // Shared by every callback below; with nothing selected no job starts, so the final
            // refresh never runs.
            var finishedCount = 0
            fun onCopyFinished() {
                finishedCount++
                // The list is refreshed once, after every selected file has finished
                if (finishedCount == selectedVideos.size) {
                    fragment.getBinding().videoSelectNum.setVisibility(View.INVISIBLE)
                    fragment.getViewModel().clearSelection()
                    fragment.getViewModel().refresh()
                    ToastHelper.show(fragment, "文件已恢复")
                }
            }
            for (i in selectedVideos.indices) {
                val deferred = fragment.getViewModel().execute {
                    FileOps.copyFile(
                        File(selectedVideos[i].getImgUrl()),
                        File(selectedVideos[i].getImgInitialUrl()),
                        (object : (Long) -> Unit {
                            // Copy progress is ignored.
                            override fun invoke(totalBytesCopied: Long) {}
                        })
                    )
                }
                // Only a result equal to true triggers the media scan; false or null still counts
                // as finished.
                deferred.onSuccess { isSucceed ->
                    if (isSucceed == true) {
                        val contentUri = Uri.fromFile(File(selectedVideos[i].getImgInitialUrl()))
                        fragment.requireContext().sendBroadcast(
                            Intent(
                                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                                contentUri
                            )
                        )
                    }
                    onCopyFinished()
                }
                // A failure hides the counter and is logged; it still counts as finished.
                deferred.onError {
                    fragment.getBinding().videoSelectNum.setVisibility(View.INVISIBLE)
                    Logger2.log(it.toString())
                    onCopyFinished()
                }
            }
        }
    }
}
