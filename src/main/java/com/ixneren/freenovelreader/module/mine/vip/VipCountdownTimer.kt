/*
 * Shows a countdown in the given TextView that updates once per second, rewriting the text on each
 * tick as days and hh:mm:ss, and hides the view when the time runs out.
 */
package com.ixneren.freenovelreader.module.mine.vip

import android.os.CountDownTimer
import android.view.View
import android.widget.TextView

class VipCountdownTimer(private val textView: TextView, timeInFuture: Long) : CountDownTimer(timeInFuture, 1000) {

    override fun onTick(millisUntilFinished: Long) {
        // 计算毫秒数转换为“天 时:分:秒”
        val days = millisUntilFinished / (60 * 60 * 1000 * 24)
        // Each unit is taken modulo the next larger one, so 90,061,000 ms becomes 1 day, 01:01:01.
        val hours = (millisUntilFinished / (60 * 60 * 1000)) % 24
        val minutes = (millisUntilFinished / (60 * 1000)) % 60
        val seconds = millisUntilFinished / 1000 % 60
        // 更新控件
        val timeRemaining = String.format("活动结束时间%02d天%02d:%02d:%02d", days, hours, minutes, seconds)
        textView.text = timeRemaining

    }

    override fun onFinish() {
        // 处理计时结束事件
        textView.visibility = View.GONE
    }
}
