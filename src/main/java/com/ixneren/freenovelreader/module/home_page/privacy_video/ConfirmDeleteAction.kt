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
            // One background job per selected file; the final refresh is tied to the last index
            // succeeding, not to the last job finishing.
            for (i in selectedVideos.indices) {
                val deferred = fragment.getViewModel().execute {
                    FileOps.delete(File(selectedVideos[i].getImgUrl()))
                }
                deferred.onSuccess {
                    // The record is removed only after its file was deleted.
                    selectedVideos[i].delete()
                    // The list is refreshed once, after the last selected file
                    if (i == selectedVideos.size - 1) {
                        fragment.getBinding().videoSelectNum.setVisibility(View.INVISIBLE)
                        fragment.getViewModel().clearSelection()
                        fragment.getViewModel().refresh()
                        ToastHelper.show(fragment, "文件已删除")
                    }
                }
                // A failure hides the counter but keeps the selection and list as they are.
                deferred.onError {
                    fragment.getBinding().videoSelectNum.setVisibility(View.INVISIBLE)
                    Logger2.log(it.toString())
                }
            }
        }
    }
}
