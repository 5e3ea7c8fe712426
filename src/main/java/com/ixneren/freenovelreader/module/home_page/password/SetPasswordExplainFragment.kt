/*
 * Shows the password settings entry screen and opens SetPasswordFragment in a mode the caller
 * picks. Whether a PIN exists is re-read from the "file" preferences on every resume, so changes
 * saved on SetPasswordFragment show once the user returns.
 */
package com.ixneren.freenovelreader.module.home_page.password

import android.content.Context
import android.os.Bundle
import com.ahzy.base.util.Navigator
import com.ixneren.freenovelreader.databinding.FragmentSetPasswordExplainBinding
import com.ixneren.freenovelreader.module.base.MYBaseFragment
import com.ixneren.freenovelreader.module.base.NoOpAction
import analytics.AppContextHolder
import org.koin.androidx.viewmodel.ext.android.viewModel

class SetPasswordExplainFragment: MYBaseFragment<FragmentSetPasswordExplainBinding, SetPasswordExplainViewModel>() {
    private val vm: SetPasswordExplainViewModel by viewModel()

    override fun getViewModel(): SetPasswordExplainViewModel = vm

    override fun isTopBarEnabled() = false
    override fun onResume() {
        // True when "file_password" is non-empty; needed here because the view model reads the
        // preference only once, when it is created.
        viewModel.hasPassword.value =
            (AppContextHolder.appContext.getSharedPreferences("file", Context.MODE_PRIVATE)
                .run {
                    edit().apply()
                    getString("file_password", "")
                } != "")
        super.onResume()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.viewModel = viewModel
        binding.page = this
        binding.lifecycleOwner = viewLifecycleOwner
        topBar?.m("")
        guardAction("set_password_ad", NoOpAction)
    }

    fun openSetPassword(type : Int) {
        // The type goes out as the "set_password_type" argument, which SetPasswordViewModel reads
        // as passwordType.
        Navigator(this).apply { put("set_password_type", type) }.start(SetPasswordFragment::class.java)
    }
}
