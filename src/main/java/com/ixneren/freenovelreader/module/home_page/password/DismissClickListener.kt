package com.ixneren.freenovelreader.module.home_page.password

import android.app.Dialog
import android.view.View

/**
 * Closes the dialog it serves (kind 0: the password dialog).
 */
class DismissClickListener(private val dialog: Dialog?, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog?.dismiss()
    }
}
