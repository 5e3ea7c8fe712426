/*
 * Wires the icon-confirmation dialog once its binding exists: the restart button applies the
 * chosen icon, and the close icon cancels the dialog.
 */
package com.ixneren.freenovelreader.module.home_page.set_logo

import android.app.Dialog
import com.ixneren.freenovelreader.databinding.DialogSetAppIconBinding
import com.rainy.dialog.CommonBindDialog

class BindIconDialogAction(
    val viewModel: SetLogoViewModel,
    val callBack: () -> Unit,
    val bindDialog: CommonBindDialog<DialogSetAppIconBinding>
) : (DialogSetAppIconBinding, Dialog?) -> Unit {
    override fun invoke(binding: DialogSetAppIconBinding, dialog: Dialog?) {
        // The dialog is passed along so the listener can cancel it after applying the icon.
        binding.dialogRestart.setOnClickListener(IconApplyClickListener(viewModel, callBack, bindDialog, dialog))
        binding.dialogCloseIc.setOnClickListener { dialog?.cancel() }
    }
}
