/*
 * Configures the book-input dialog: not closable by back or outside touch, 0.8 width ratio, with
 * BookInputDialogBinder doing the view setup and CancelCountDownAction as the cancel action.
 */
package com.ixneren.freenovelreader.module.reader.home_page.tab2

import com.ixneren.freenovelreader.R
import com.ixneren.freenovelreader.databinding.ReaderDialogBookInputBinding
import com.rainy.dialog.CommonBindDialog

import kotlin.jvm.internal.Ref

/**
 * 【弹窗配置】
 */
class BookInputDialogConfigAction(
    private val fragment: ReaderInputFragment,
    private val clickFlag: Ref.BooleanRef
) : (CommonBindDialog<ReaderDialogBookInputBinding>) -> Unit {
    override fun invoke(dialog: CommonBindDialog<ReaderDialogBookInputBinding>) {
        dialog.layoutId = R.layout.reader_dialog_book_input
        dialog.cancelable(false)
        dialog.canceledOnTouchOutside(false)
        dialog.widthRatio(0.8f)
        dialog.binder = BookInputDialogBinder(fragment, clickFlag)
        // Stops the fragment's timer, which would otherwise still reach onFinish.
        dialog.cancelAction = CancelCountDownAction(fragment)
    }
}
