/*
 * Base dialog fragment that inflates its data binding in onCreateView and calls initViews once the
 * binding is set. It builds a dialog that touches and keys cannot cancel. It also acts as a
 * coroutine scope backed by a MainScope, cancelled on detach, so coroutines launched through it
 * stop with the fragment.
 */
package com.ixneren.freenovelreader.module.base

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlin.coroutines.CoroutineContext

@StabilityInferred(parameters = 0)
abstract class MYBaseDialogFragment<VB : ViewDataBinding> : DialogFragment(), CoroutineScope {

    protected lateinit var binding: VB

    private val scope: CoroutineScope = MainScope()
    final override val coroutineContext: CoroutineContext get() = scope.coroutineContext

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = com.ahzy.base.util.f.b(this, inflater, container)
        // initViews runs after binding is assigned, so subclasses may read binding there; reading
        // it any earlier throws because it is lateinit.
        initViews()
        return binding.root
    }

    protected abstract fun initViews()

    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        return Dialog(requireContext(), theme).apply {
            // Clearing both backgrounds leaves the dialog's look entirely to the inflated layout.
            window!!.setBackgroundDrawable(null)
            window!!.decorView.background = null

            setCancelable(false)
            setCanceledOnTouchOutside(false)

            // 拦截所有按键
            setOnKeyListener(DialogKeyListener(this@MYBaseDialogFragment))
        }
    }

    final override fun onDetach() {
        super.onDetach()

        // The scope is created once per instance, so after this cancel the same fragment instance
        // cannot start new coroutines through it even if reattached.
        cancel()
    }

}
