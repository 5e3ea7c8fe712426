/*
 * Sets up a CommonBindDialog for renaming one video by giving it the rename layout and a binder.
 * Once the dialog's binding exists, the binder shows the current name as a hint and wires confirm
 * to RenameClickListener. It also makes close cancel the dialog and attaches RenameTextWatcher to
 * the input field.
 */
package com.ixneren.freenovelreader.module.home_page.privacy_video

import android.app.Dialog
import com.ixneren.freenovelreader.R
import com.ixneren.freenovelreader.data.bean.PrivacyVideo
import com.ixneren.freenovelreader.databinding.DialogRenameLayoutBinding
import com.rainy.dialog.CommonBindDialog

class RenameDialogConfigurer(
    private val video: PrivacyVideo,
    private val viewModel: PrivacyVideoListViewModel,
    private val action: ClearSelectionAction
) : Function1<CommonBindDialog<DialogRenameLayoutBinding>, Unit> {

    override fun invoke(dialog: CommonBindDialog<DialogRenameLayoutBinding>) {
        dialog.layoutId = R.layout.dialog_rename_layout
        // The binder gets the inflated binding and the shown Dialog, which may be null; the
        // listener needs both to read the input and cancel the dialog.
        dialog.binder = { binding, alertDialog: Dialog? ->

            binding.content.setHint(video.imgName)

            binding.dialogNotarize.setOnClickListener(
                RenameClickListener(
                    binding = binding, bindDialog = dialog, viewModel = viewModel,
                    video = video, dialog = alertDialog, action = action
                )

            )

            binding.dialogClose.setOnClickListener { alertDialog?.cancel() }

            binding.content.addTextChangedListener(
                RenameTextWatcher(
                    binding
                )
            )

        }
    }
}
