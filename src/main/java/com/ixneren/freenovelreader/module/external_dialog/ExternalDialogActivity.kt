/*
 * Full-screen activity for the all-files-access dialog. start() launches it, Koin builds the view
 * model from the intent extras, and initView hands the layout this activity as page along with the
 * view model.
 */
package com.ixneren.freenovelreader.module.external_dialog

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.ixneren.freenovelreader.databinding.FragmentExternalDialogBinding
import com.ixneren.freenovelreader.module.base.MYBaseActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Asks for all-files access: its button opens the system settings page for this app.
 */
class ExternalDialogActivity : MYBaseActivity<FragmentExternalDialogBinding, ExternalDialogViewModel>() {

    @JvmField
    val requestCode = REQUEST_MANAGE_FILES

    /**
     * start() adds no extras, so the view model receives Bundle.EMPTY and its hint falls back to
     * the default string.
     */
    private val vm by viewModel<ExternalDialogViewModel> { parametersOf(intent.extras ?: Bundle.EMPTY) }

    override fun getViewModel(): ExternalDialogViewModel = vm

    override fun isTopBarEnabled(): Boolean = false

    override fun initView(savedInstanceState: Bundle?) {
        // The lifecycle owner lets the layout observe LiveData while the activity is alive.
        binding.page = this
        binding.viewModel = vm
        binding.lifecycleOwner = this
    }

    companion object {
        const val REQUEST_MANAGE_FILES = 1001

        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, ExternalDialogActivity::class.java))
        }
    }
}
