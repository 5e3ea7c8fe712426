/*
 * Stand-in for the rainy dialog library's CommonBindDialog: a DialogFragment that shows a data-binding
 * layout (layoutId), hands its binding and Dialog to binder, and runs cancelAction when cancelled.
 */
package com.rainy.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding

open class CommonBindDialog<VB : ViewBinding> : DialogFragment() {
    var layoutId: Int = 0
    var binder: ((VB, Dialog?) -> Unit)? = null
    var cancelAction: (() -> Unit)? = null
    private var cancelableFlag = true
    private var outsideCancelable = true
    private var gravity = Gravity.CENTER
    private var widthRatio = 0f

    fun cancelable(cancelable: Boolean) {
        cancelableFlag = cancelable
    }

    fun canceledOnTouchOutside(cancel: Boolean) {
        outsideCancelable = cancel
    }

    fun gravity(gravity: Int) {
        this.gravity = gravity
    }

    /** The dialog's width as a share of the screen's. */
    fun widthRatio(ratio: Float) {
        widthRatio = ratio
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply {
            isCancelable = cancelableFlag
            setCanceledOnTouchOutside(outsideCancelable)
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        DataBindingUtil.inflate<ViewDataBinding>(inflater, layoutId, container, false).root

    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binder?.invoke(DataBindingUtil.getBinding<ViewDataBinding>(view) as VB, dialog)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(0))
            setGravity(gravity)
            val width = if (widthRatio > 0) (resources.displayMetrics.widthPixels * widthRatio).toInt() else ViewGroup.LayoutParams.WRAP_CONTENT
            setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        cancelAction?.invoke()
    }

    fun show(activity: FragmentActivity) {
        show(activity.supportFragmentManager, javaClass.simpleName)
    }

    fun show(fragment: Fragment) {
        show(fragment.childFragmentManager, javaClass.simpleName)
    }
}
