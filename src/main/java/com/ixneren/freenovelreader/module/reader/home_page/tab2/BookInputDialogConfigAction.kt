package com.ixneren.freenovelreader.module.reader.home_page.tab2

import com.ixneren.freenovelreader.R
import com.rainy.dialog.CommonBindDialog

import kotlin.jvm.internal.Ref

/**
 * 【弹窗配置】
 */
class BookInputDialogConfigAction(
    private val fragment: ReaderInputFragment,
    private val clickFlag: Ref.BooleanRef
) : (CommonBindDialog) -> Unit {
    override fun invoke(dialog: CommonBindDialog) {
        dialog.F = R.layout.reader_dialog_book_input
        dialog.s(false)
        dialog.t(false)
        dialog.u(0.8f)
        // The binder starts the countdown, and the action in t cancels that same timer through the
        // fragment.
        dialog.E = BookInputDialogBinder(fragment, clickFlag)
        dialog.t = CancelCountDownAction(fragment)
    }
}
