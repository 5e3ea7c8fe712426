/*
 * Sets up the book-input dialog's view: the close icon dismisses it, and a three-second
 * AdCountDownTimer is created, stored on the fragment and started on every bind.
 */
package com.ixneren.freenovelreader.module.reader.home_page.tab2

import android.app.Dialog

import com.ixneren.freenovelreader.databinding.ReaderDialogBookInputBinding

import java.util.concurrent.TimeUnit

import kotlin.jvm.internal.Ref

/**
 * 【书籍加入视图】
 */
class BookInputDialogBinder(
    private val fragment: ReaderInputFragment,
    private val clickFlag: Ref.BooleanRef
) : (ReaderDialogBookInputBinding, Dialog?) -> Unit {
    override fun invoke(binding: ReaderDialogBookInputBinding, dialog: Dialog?) {
        binding.closeIv.setOnClickListener { dialog?.dismiss() }
        val millisInFuture = TimeUnit.SECONDS.toMillis(3)
        // Kept on the fragment so CancelCountDownAction can later stop this same timer.
        fragment.countDownTimer = AdCountDownTimer(millisInFuture, binding,clickFlag,fragment,dialog)
        fragment.countDownTimer?.start()
    }
}
