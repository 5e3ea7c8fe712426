/*
 * Cancel action for the hint dialog: it reports false to the callback, then cancels the bound
 * dialog if one exists.
 */
package com.ixneren.freenovelreader.data.adapter

import com.ixneren.freenovelreader.databinding.DialogHintLayoutBinding
import com.rainy.dialog.CommonBindDialog

class HintDialogCancelAction(
    private val callBack: (Boolean) -> Unit,
    private val bindDialog: CommonBindDialog<DialogHintLayoutBinding>
) : () -> Unit {
    override fun invoke() {
        callBack.invoke(false)
        bindDialog.dialog?.cancel()
    }
}
