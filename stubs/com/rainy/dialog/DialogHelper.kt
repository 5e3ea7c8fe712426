/*
 * Stand-in for the rainy dialog library's DialogHelper: builds a CommonBindDialog and lets the caller
 * configure it.
 */
package com.rainy.dialog

import androidx.viewbinding.ViewBinding

object DialogHelper {
    fun <VB : ViewBinding> bindDialog(init: (CommonBindDialog<VB>) -> Unit): CommonBindDialog<VB> =
        CommonBindDialog<VB>().also(init)
}
