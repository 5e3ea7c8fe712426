package com.ixneren.freenovelreader.module.home_page.privacy_novel

import android.app.Dialog
import android.view.View

/**
 * Closes the dialog it serves (kind 0: the rename dialog).
 */
class DialogDismissListener(private val dialog: Dialog?, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog?.dismiss()
    }
}
