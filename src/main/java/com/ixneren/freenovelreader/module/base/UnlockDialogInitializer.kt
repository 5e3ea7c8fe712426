/*
 * Function object that configures a CommonBindDialog as a centred, non-cancellable unlock dialog
 * using the dialog_unlock_function layout. Its binder wires three buttons: unlockAd to
 * UnlockAdClickListener, unlockVip to SwitchClickListener with tp 0, and ivCancel to
 * CancelClickListener. The first two share the same action.
 */
package com.ixneren.freenovelreader.module.base

import android.app.Dialog
import android.view.Gravity
import androidx.viewbinding.ViewBinding
import com.ixneren.freenovelreader.R
import com.ixneren.freenovelreader.databinding.DialogUnlockFunctionBinding
import com.rainy.dialog.CommonBindDialog
import listener.CancelClickListener

class UnlockDialogInitializer(
    private val fragment: MYBaseFragment<*, *>,
    private val action: () -> Unit, // 1. action 是必需参数
) : (CommonBindDialog<ViewBinding>) -> Unit { // 2. 让这个类本身就是一个函数类型

    // 配置解锁弹窗的布局与按钮点击事件
    override fun invoke(dialog: CommonBindDialog<ViewBinding>) {
        dialog.run {
            layoutId = R.layout.dialog_unlock_function
            canceledOnTouchOutside(false)
            gravity(Gravity.CENTER)
            cancelable(false)
            binder = { dialogBinding: ViewBinding, dialog: Dialog? ->
                dialogBinding.run {
                    // The binding handed in must be a DialogUnlockFunctionBinding, or this cast
                    // throws.
                    this as DialogUnlockFunctionBinding

                    unlockAd.setOnClickListener(UnlockAdClickListener(fragment, action))

                    unlockVip.setOnClickListener(SwitchClickListener(tp = 0, fragment, action ))

                    ivCancel.setOnClickListener(CancelClickListener(1, fragment, dialog))

                }
            }
        }
    }
}
