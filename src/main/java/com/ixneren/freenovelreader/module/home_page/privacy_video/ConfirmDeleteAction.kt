package com.ixneren.freenovelreader.module.home_page.privacy_video

import android.view.View
import com.ixneren.freenovelreader.data.bean.PrivacyVideo
import prefs.ToastHelper
import app.util3.Logger2
import fileutil.FileOps
import java.io.File

class ConfirmDeleteAction(
    private val fragment: PrivacyVideoListFragment
) : (Boolean) -> Unit {
    override fun invoke(isConfirmed: Boolean) {
        // A declined confirmation leaves files and selection untouched.
        if (isConfirmed) {
            fragment.getViewModel().showMessage("正在删除中,请稍后...")
            val videos = fragment.getViewModel().videos
            val selectedVideos = ArrayList<PrivacyVideo>()
            for (video in videos) {
                if (video.isSelect.get()) {
                    selectedVideos.add(video)
                }
            }
            var finishedCount = 0
            fun onDeleteFinished() {
                finishedCount++
                // The list is refreshed once, after every selected file has finished
                if (finishedCount == selectedVideos.size) {
                    fragment.getBinding().videoSelectNum.setVisibility(View.INVISIBLE)
                    fragment.getViewModel().clearSelection()
                    fragment.getViewModel().refresh()
                    ToastHelper.show(fragment, "文件已删除")
                }
            }
            // One background job per selected file; the final refresh waits for the last job to
            // finish.
            for (i in selectedVideos.indices) {
                val deferred = fragment.getViewModel().execute {
                    FileOps.delete(File(selectedVideos[i].getImgUrl()))
                }
                deferred.onSuccess {
                    // The record is removed only after its file was deleted.
                    selectedVideos[i].delete()
                    onDeleteFinished()
                }
                // A failure hides the counter and is logged; it still counts as finished.
                deferred.onError {
                    fragment.getBinding().videoSelectNum.setVisibility(View.INVISIBLE)
                    Logger2.log(it.toString())
                    onDeleteFinished()
                }
            }
        }
    }
}
