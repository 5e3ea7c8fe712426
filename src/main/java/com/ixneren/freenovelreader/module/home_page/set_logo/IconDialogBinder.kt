/*
 * Sets up a CommonBindDialog for the icon-confirmation prompt. It gives the dialog its layout and
 * installs BindIconDialogAction to wire the buttons, passing on the same view model and callback.
 */
package com.ixneren.freenovelreader.module.home_page.set_logo

import com.ixneren.freenovelreader.R
import com.ixneren.freenovelreader.databinding.DialogSetAppIconBinding
import com.rainy.dialog.CommonBindDialog

class IconDialogBinder(
    val viewModel: SetLogoViewModel,
    val callBack: () -> Unit,
) : (CommonBindDialog<DialogSetAppIconBinding>) -> Unit {
    override fun invoke(bindDialog: CommonBindDialog<DialogSetAppIconBinding>) {
        bindDialog.layoutId = R.layout.dialog_set_app_icon
        bindDialog.binder = BindIconDialogAction(viewModel, callBack, bindDialog)
    }
}
