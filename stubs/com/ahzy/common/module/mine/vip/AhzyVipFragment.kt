/*
 * Stand-in for the ahzy common library's VIP page: inflates the page's layout (getLayout), binds its
 * view model under getBR, and shows the price list, the protocol link and the re-check button the page
 * names. Billing is not rebuilt here: there are no prices, a re-check answers unpaid, and the page
 * closes with RESULT_CANCELED.
 */
package com.ahzy.common.module.mine.vip

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.ahzy.base.arch.BaseVMFragment

abstract class AhzyVipFragment : BaseVMFragment<ViewDataBinding, AhzyVipViewModel>() {

    abstract fun getBR(): Int?

    abstract fun getLayout(): Int?

    abstract fun getProtocolTV(): TextView

    abstract fun getRecheckVipTV(): TextView

    abstract fun getPriceRV(): RecyclerView?

    @Suppress("UNCHECKED_CAST")
    fun <T : ViewDataBinding> getViewBinding(): T = mViewBinding as T

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mViewBinding = DataBindingUtil.inflate(inflater, getLayout()!!, container, false)
        getBR()?.let { mViewBinding.setVariable(it, getViewModel()) }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun v(view: View, savedInstanceState: Bundle?) {
        super.v(view, savedInstanceState)
        getRecheckVipTV().setOnClickListener {
            Toast.makeText(requireContext(), "not VIP", Toast.LENGTH_SHORT).show()
        }
        requireActivity().setResult(android.app.Activity.RESULT_CANCELED)
    }

    /** Registers a launcher for the VIP page; a result other than OK counts as failure. */
    class VipResultLauncherLifecycleObserver(private val registry: ActivityResultRegistry) : DefaultLifecycleObserver {
        var mSuccessCallback: (() -> Unit)? = null
        var mFailCallback: (() -> Unit)? = null
        lateinit var mGetResultLauncher: ActivityResultLauncher<Intent>

        override fun onCreate(owner: LifecycleOwner) {
            mGetResultLauncher = registry.register("AhzyVip", owner, ActivityResultContracts.StartActivityForResult()) { result ->
                val success = mSuccessCallback
                val fail = mFailCallback
                mSuccessCallback = null
                mFailCallback = null
                if (result.resultCode == android.app.Activity.RESULT_OK) success?.invoke() else fail?.invoke()
            }
        }
    }
}
