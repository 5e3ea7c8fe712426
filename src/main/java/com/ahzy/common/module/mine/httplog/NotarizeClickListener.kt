package com.ahzy.common.module.mine.httplog

import android.app.Dialog
import android.view.View

/**
 * The confirm button of a hint dialog: reports true and closes the dialog (kind 1: the hint dialog).
 */
class NotarizeClickListener(val kind: Int, private val callBack: (Boolean) -> Unit, private val dialog: Dialog?) : View.OnClickListener {
    override fun onClick(v: View) {
        callBack(true)
        dialog?.dismiss()
    }
}
