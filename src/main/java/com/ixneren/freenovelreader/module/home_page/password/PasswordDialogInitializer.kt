/*
 * Fills the set-password dialog with the view model's saved password. It sends confirm to
 * CancelPasswordClickListener and the cancel icon to DismissClickListener, both with the same
 * dialog.
 */
package com.ixneren.freenovelreader.module.home_page.password

import android.app.Dialog
import com.ixneren.freenovelreader.databinding.DialogSetPasswordBinding

class PasswordDialogInitializer(
    private val fragment: SetPasswordFragment
) : (DialogSetPasswordBinding, Dialog?) -> Unit {
    override fun invoke(binding: DialogSetPasswordBinding, dialog: Dialog?) {
        // Reads the LiveData value once, so later changes to savedPassword do not update this
        // text.
        binding.tvNewPassword.text = fragment.getViewModel().savedPassword.value
        binding.tvConfirm.setOnClickListener(CancelPasswordClickListener(fragment, dialog))
        binding.ivCancel.setOnClickListener(DismissClickListener(dialog, 0))
    }
}
