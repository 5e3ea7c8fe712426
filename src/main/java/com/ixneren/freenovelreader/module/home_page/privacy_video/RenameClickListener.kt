/*
 * Handles the confirm tap of the rename dialog for one privacy video. It checks the typed name,
 * adds back the old extension and rejects a name already stored in LitePal. It then renames the
 * file on disk through the view model's execute. Only on success does it update the record's
 * paths, save the record, close the dialog, run the callback and reload the list.
 */
package com.ixneren.freenovelreader.module.home_page.privacy_video

import android.app.Dialog
import android.view.View
import com.ahzy.base.arch.BaseViewModel
import com.ixneren.freenovelreader.data.bean.PrivacyVideo
import com.ixneren.freenovelreader.databinding.DialogRenameLayoutBinding
import com.rainy.dialog.CommonBindDialog
import org.litepal.LitePal
import prefs.ToastHelper
import java.io.File
import fileutil.FileOps

class RenameClickListener(
    private val binding: DialogRenameLayoutBinding,
    private val bindDialog: CommonBindDialog<DialogRenameLayoutBinding>,
    private val viewModel: PrivacyVideoListViewModel,
    private val video: PrivacyVideo,
    private val dialog: Dialog?,
    private val action: () -> Unit
) : View.OnClickListener {

    override fun onClick(view: View) {
        val value = binding.content.text.toString()
        var renameString = value
        if (value.isEmpty()) {
            ToastHelper.show(bindDialog, "重命名不可为空")
            return
        }
        // Keep the extension of the original file name
        val lastIndex: Int = video.imgName!!.lastIndexOf('.')
        // The extension is taken from after the last dot of the old name: typing "trip" for
        // "clip.mp4" gives "trip.mp4", while an old name without a dot gives just "trip".
        renameString = value + if (lastIndex == -1) "" else ".".plus(video.imgName!!.substring(lastIndex + 1))
        val find = LitePal
            .where("imgName = ?", renameString)
            .find(PrivacyVideo::class.java)
        // The check uses the full name with the extension, so "trip" is blocked only when some
        // stored row is already named "trip.mp4".
        if (find.isEmpty().not()) {
            ToastHelper.show(bindDialog, "文件夹已存在")
            return
        }
        binding.ivCancel.setOnClickListener { dialog?.cancel() }
        val file = File(video.imgUrl)
        viewModel.execute {
            FileOps.rename(file, renameString)
        }.onSuccess {
            video.imgName = (renameString)
            // Both paths keep their own parent directories and swap only the file name, e.g.
            // "/a/clip.mp4" becomes "/a/trip.mp4".
            video.imgUrl = file.parent + "/" + renameString
            video.imgInitialUrl = File(video.imgInitialUrl).parent + "/" + renameString
            video.save()
            dialog?.cancel()
            action.invoke()
            // reload, so the rows bind the renamed video
            viewModel.refresh()
        }
    }
}
