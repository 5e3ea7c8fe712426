/*
 * Stand-in for the ahzy common library's "mine" page: a BaseVMFragment that shows the app's version
 * name in versionText; openVipPage opens the VIP page.
 */
package com.ahzy.common.module.mine

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.ahzy.base.arch.BaseVMFragment

abstract class AhzyMineFragment<VB : ViewBinding> : BaseVMFragment<VB, AhzyMineViewModel>() {

    abstract val versionText: TextView

    abstract fun openVipPage()

    override fun isTopBarEnabled(): Boolean = false

    override fun v(view: View, savedInstanceState: Bundle?) {
        super.v(view, savedInstanceState)
        val context = requireContext()
        versionText.text = context.packageManager.getPackageInfo(context.packageName, 0).versionName
    }
}
