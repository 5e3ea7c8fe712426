package com.ahzy.common.module.mine.httplog

import android.app.Dialog
import android.view.View

/**
 * The close icon of a hint dialog: reports false and closes the dialog (kind 1: the hint dialog).
 */
class CloseIconClickListener(val kind: Int, private val callBack: (Boolean) -> Unit, private val dialog: Dialog?) : View.OnClickListener {
    override fun onClick(v: View) {
        callBack(false)
        dialog?.dismiss()
    }
}
