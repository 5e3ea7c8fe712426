/*
 * Counts down a dialog's ad button label once per second; when time runs out it passes the
 * activity, a key and a RefreshOnGrantedAction to e.a unless clickFlag is set, then dismisses the
 * dialog.
 */
package com.ixneren.freenovelreader.module.reader.home_page.tab2

import android.app.Dialog
import android.os.CountDownTimer

import com.ixneren.freenovelreader.databinding.ReaderDialogBookInputBinding

import java.util.concurrent.TimeUnit

import kotlin.jvm.internal.Ref

class AdCountDownTimer(
    millisInFuture: Long,
    private val binding: ReaderDialogBookInputBinding,
    private val clickFlag: Ref.BooleanRef,
    private val fragment: ReaderInputFragment,
    private val dialog: Dialog?
) : CountDownTimer(millisInFuture, 1000L) {
    override fun onFinish() {
        if (!clickFlag.element) com.ahzy.common.topon.e.a(fragment.requireActivity(), "reward_book_input_ad", RefreshOnGrantedAction(fragment))
        dialog?.dismiss()
    }
    override fun onTick(millisUntilFinished: Long) {
        // toSeconds truncates, so 2999 ms left shows as 2s in the label.
        val seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)
        binding.watchAdTv.text = String.format("观看视频(%ds)", seconds)
    }
}
