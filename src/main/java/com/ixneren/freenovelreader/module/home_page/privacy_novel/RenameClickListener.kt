/*
 * Handles the confirm tap of the rename dialog. It reads the typed name and keeps the extension of
 * the book's current txtName. It then checks BookShelf rows for a name clash and renames the file
 * through viewModel.execute. Only in the onSuccess block does it update and save the row, close
 * the dialog, run action and refresh. An empty name or a clash only shows a toast.
 */
package com.ixneren.freenovelreader.module.home_page.privacy_novel

import android.app.Dialog
import android.view.View
import com.ixneren.freenovelreader.data.bean.BookShelf
import com.ixneren.freenovelreader.databinding.DialogRenameLayoutBinding
import com.rainy.dialog.CommonBindDialog
import fileutil.FileOps
import org.litepal.LitePal
import prefs.ToastHelper
import java.io.File

/**
 * 重命名点击
 */
class RenameClickListener(
    val dialogBinding: DialogRenameLayoutBinding,
    val bindDialog: CommonBindDialog<DialogRenameLayoutBinding>,
    val viewModel: PrivacyNovelListViewModel,
    val bookShelf: BookShelf,
    val dialog: Dialog?,
    val action: () -> Unit
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val name = dialogBinding.content.text.toString()
        if (name.isEmpty()) {
            ToastHelper.show(bindDialog, "重命名不可为空")
        } else {
            // The !! throws if txtName is null.
            val imgNamePattern = bookShelf.txtName!!
            val index = imgNamePattern.lastIndexOf('.')
            // For example, "story.txt" gives index 5 and suffix ".txt", so typing "novel" yields
            // "novel.txt". A name with no dot gets no suffix.
            val suffix = if (index == -1) {
                ""
            } else {
                "." + imgNamePattern.substring(index + 1)
            }
            val newImgName = name + suffix
            // Only an exact txtName match among BookShelf rows blocks the rename.
            val privacyVideos =
                LitePal.where("txtName = ?", newImgName).find(BookShelf::class.java)
            if (privacyVideos.isEmpty()) {
                dialogBinding.ivCancel.setOnClickListener(DialogDismissListener(dialog, 0))
                val file = File(bookShelf.txtPath)
                viewModel.execute {
                    FileOps.rename(file, newImgName)
                }.onSuccess {
                    bookShelf.txtName = newImgName
                    // Only the file name changes, so the path is rebuilt from the old parent plus
                    // the new name. txtUrl is rebuilt the same way from its own parent.
                    bookShelf.txtPath = file.parent + "/" + newImgName
                    bookShelf.txtUrl = File(bookShelf.txtUrl).parent + "/" + newImgName
                    bookShelf.save()
                    dialog?.cancel()
                    action()
                    // reload, so the rows bind the renamed book
                    viewModel.refresh()
                }
            } else {
                ToastHelper.show(bindDialog, "文件夹已存在")
            }
        }
    }
}
