/*
 * showHintDialog packs its arguments into a HintDialogConfigurer and hands it to
 * DialogHelper.bindDialog, then shows the result on the given activity. The configurer sets the
 * layout, a HintDialogBinder that fills and wires the views, and a HintDialogCancelAction, so
 * every dialog path reports to the same callback.
 */
package com.ixneren.freenovelreader.data.adapter

import androidx.fragment.app.FragmentActivity
import com.ixneren.freenovelreader.R
import com.ixneren.freenovelreader.databinding.DialogHintLayoutBinding
import com.rainy.dialog.CommonBindDialog
import com.rainy.dialog.DialogHelper

fun showHintDialog(
    activity: FragmentActivity,
    title: String?,
    content: String?,
    notarizeText: String?,
    closeText: String?,
    visibility: Int,
    callBack: (Boolean) -> Unit


) {
    val configurer = HintDialogConfigurer(title, content, notarizeText, closeText, visibility, callBack)
    DialogHelper.bindDialog(configurer).show(activity)
}

private class HintDialogConfigurer(
    private val title: String?,
    private val content: String?,
    private val notarizeText: String?,
    private val closeText: String?,
    private val visibility: Int,
    private val callBack: (Boolean) -> Unit,
) : (CommonBindDialog<DialogHintLayoutBinding>) -> Unit {
    override fun invoke(dialog: CommonBindDialog<DialogHintLayoutBinding>) {
        dialog.apply {
            layoutId = R.layout.dialog_hint_layout
            binder = HintDialogBinder(title, content, notarizeText, closeText, visibility, callBack)
            // Inside apply, this is the CommonBindDialog being configured, so the cancel action
            // cancels that same dialog.
            cancelAction = HintDialogCancelAction(callBack, this)
        }
    }
}
