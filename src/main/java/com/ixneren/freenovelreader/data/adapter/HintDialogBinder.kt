/*
 * Fills a DialogHintLayoutBinding with the hint texts and the close icon's visibility, then wires
 * its three clickable views to listeners that share one callback and one dialog. It is invoked
 * with the binding and a possibly null dialog, and that dialog is handed to every listener.
 */
package com.ixneren.freenovelreader.data.adapter

import android.app.Dialog
import com.ahzy.common.module.mine.httplog.CloseIconClickListener
import com.ahzy.common.module.mine.httplog.NotarizeClickListener
import com.ixneren.freenovelreader.databinding.DialogHintLayoutBinding

class HintDialogBinder(
    private val title: String?,
    private val content: String?,
    private val notarizeText: String?,
    private val closeText: String?,
    private val visibility: Int,
    private val callBack: (Boolean) -> Unit
) : (DialogHintLayoutBinding, Dialog?) -> Unit {
    override fun invoke(binding: DialogHintLayoutBinding, dialog: Dialog?) {
        binding.title.text = title
        binding.content.text = content
        binding.dialogNotarize.text = notarizeText
        binding.dialogClose.text = closeText
        // The value goes straight to View.setVisibility, so it must be View.VISIBLE,
        // View.INVISIBLE or View.GONE.
        binding.dialogCloseIc.visibility = visibility
        binding.dialogClose.setOnClickListener(
            CancelClickListener(callBack, dialog)
        )
        binding.dialogNotarize.setOnClickListener(
            NotarizeClickListener(1, callBack, dialog)
        )
        binding.dialogCloseIc.setOnClickListener(
            CloseIconClickListener(1, callBack, dialog)
        )
    }
}
