/*
 * Sets up a CommonBindDialog for renaming a BookShelf entry. Invoking it picks the rename layout
 * and installs a binder. Once views are bound, the binder shows the current txtName as a hint and
 * wires the confirm, close and text-change handlers. The book, view model and action go to the
 * RenameClickListener unchanged.
 */
package com.ixneren.freenovelreader.module.home_page.privacy_novel

import com.ixneren.freenovelreader.R
import com.ixneren.freenovelreader.data.bean.BookShelf
import com.ixneren.freenovelreader.databinding.DialogRenameLayoutBinding
import com.rainy.dialog.CommonBindDialog

class RenameDialogConfigurer(
    val bookShelf: BookShelf,
    val viewModel: PrivacyNovelListViewModel,
    val action: () -> Unit
) :
    Function1<CommonBindDialog<DialogRenameLayoutBinding>, Unit> {
    override fun invoke(dialog: CommonBindDialog<DialogRenameLayoutBinding>) {
        with(dialog) {
            this.layoutId = R.layout.dialog_rename_layout
            // dialogWindow may be null, hence the safe calls. It is also the Dialog that the click
            // listener cancels after a successful rename.
            this.binder = { dialogBinding, dialogWindow ->
                dialogBinding.content.setHint(bookShelf.txtName)

                dialogBinding.dialogNotarize.setOnClickListener(
                    RenameClickListener(
                        dialogBinding,
                        dialog,
                        viewModel,
                        bookShelf,
                        dialogWindow,
                        action
                    )
                )
                dialogBinding.dialogClose.setOnClickListener { dialogWindow?.dismiss() }
                dialogBinding.content.addTextChangedListener(com.ixneren.freenovelreader.module.home_page.privacy_video.RenameTextWatcher(dialogBinding))
            }
        }
    }
}
