/*
 * Click handler that reports false to the callback and then cancels the given dialog, if there is
 * one.
 */
package com.ixneren.freenovelreader.data.adapter

import android.app.Dialog
import android.view.View

class CancelClickListener(private val callBack: (Boolean) -> Unit, private val dialog: Dialog?) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        callBack.invoke(false)
        dialog?.cancel()
    }
}
