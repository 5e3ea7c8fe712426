/*
 * Key listener that reports every key event as handled, so no key, including back, reaches the
 * dialog's default key handling.
 */
package com.ixneren.freenovelreader.module.base

import android.content.DialogInterface
import android.view.KeyEvent

class DialogKeyListener(private val fragment: MYBaseDialogFragment<*>): DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        // 消费所有按键，弹窗无法通过返回键关闭
        return true
    }
}
