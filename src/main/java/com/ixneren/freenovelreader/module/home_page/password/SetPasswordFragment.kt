/*
 * Runs a four-field PIN screen that sets, changes or turns off the password. The digit watchers
 * attached in onActivityCreated append typed digits to inputBuffer and move focus; submitPassword
 * reads the buffer and branches on the view model's passwordType. Mode 1 verifies the old PIN and
 * then becomes mode 0, mode 0 takes the PIN twice, holding the first in firstPassword across
 * clearInput, and mode 2 verifies and then blanks the stored PIN in the "file" preferences.
 */
package com.ixneren.freenovelreader.module.home_page.password

import android.content.Context
import android.os.Bundle
import com.ixneren.freenovelreader.R
import com.ixneren.freenovelreader.databinding.DialogSetPasswordBinding
import com.ixneren.freenovelreader.databinding.FragmentSetPasswordBinding
import com.ixneren.freenovelreader.module.base.MYBaseFragment
import com.ixneren.freenovelreader.module.tab.BottomTabFragment
import com.rainy.dialog.DialogHelper
import analytics.AppContextHolder
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import prefs.ToastHelper

class SetPasswordFragment : MYBaseFragment<FragmentSetPasswordBinding, SetPasswordViewModel>() {
    /**
     * Koin passes the fragment's arguments to the view model, which reads the mode from them.
     */
    private val vm: SetPasswordViewModel by viewModel { parametersOf(arguments) }

    override fun getViewModel(): SetPasswordViewModel = vm
    /**
     * Shared with the digit watchers, which append in typing order but delete by position, so
     * indexes match fields only when digits are entered in order.
     */
    val inputBuffer = StringBuilder()
    /**
     * Empty until the first entry of a new PIN is taken; clearInput leaves it alone so the second
     * entry can be compared with it.
     */
    var firstPassword: String = ""

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        binding.viewModel = viewModel
        binding.page = this
        binding.lifecycleOwner = viewLifecycleOwner
        topBar?.m("")

        // Modes 1 and 2 both begin by asking for the current PIN; a null type matches no branch
        // and leaves the hint empty.
        when (viewModel.passwordType) {
            0 -> viewModel.hintText.value = "输入新密码"
            1 -> viewModel.hintText.value = "输入旧密码"
            2 -> viewModel.hintText.value = "输入旧密码"
        }

        binding.etPassword1.addTextChangedListener(PasswordDigit1Watcher(binding,this))
        binding.etPassword2.addTextChangedListener(PasswordDigit2Watcher(binding,this))
        binding.etPassword3.addTextChangedListener(PasswordDigit3Watcher(binding, this))
        binding.etPassword4.addTextChangedListener(PasswordTextWatcher(binding, this))
    }

    override fun isTopBarEnabled() = false

    /**
     * Emptying fields from the last to the first fires each watcher's empty branch, which can move
     * focus and drop buffer characters; the focus request and buffer clear come last so they set
     * the final state.
     */
    fun clearInput() {
        binding.etPassword4.setText("")
        binding.etPassword3.setText("")
        binding.etPassword2.setText("")
        binding.etPassword1.setText("")
        binding.etPassword1.requestFocus()
        inputBuffer.clear()
    }

    fun submitPassword() {
        val input = inputBuffer.toString()
        when (viewModel.passwordType) {
            2 -> {
                // Returns without clearing, so for example three typed digits stay in place for
                // the fourth.
                if (input.length != 4) {
                    ToastHelper.show(this, "请输入4位数字密码")
                    return
                }
                if (input == viewModel.savedPassword.value) {
                    // An empty stored PIN is what the explain screen reads as having no password.
                    AppContextHolder.appContext.getSharedPreferences("file", Context.MODE_PRIVATE)
                        .edit().run {
                            apply()
                            putString("file_password", "").apply()
                        }
                    AppContextHolder.appContext.getSharedPreferences("file", Context.MODE_PRIVATE)
                        .edit().run {
                            apply()
                            putBoolean("first_set_password", true).apply()
                        }
                    BottomTabFragment.Launcher.start(this)
                    ToastHelper.show(this, "密码已关闭")
                } else {
                    ToastHelper.show(this, "密码验证失败，请重新输入")
                }
                clearInput()
            }
            1 -> {
                if (input.length != 4) {
                    ToastHelper.show(this, "请输入4位数字密码")
                    return
                } else if (input == viewModel.savedPassword.value) {
                    // The next submit then takes the new-PIN path, starting from its first entry
                    // since firstPassword is still empty.
                    viewModel.passwordType = 0
                    viewModel.hintText.value = "输入新密码"
                    clearInput()
                    ToastHelper.show(this, "密码验证成功，请输入新密码")
                } else {
                    ToastHelper.show(this, "密码验证失败，请重新输入")
                    clearInput()
                }
            }
            0 -> {
                if (input.length != 4) {
                    ToastHelper.show(this, "请输入4位数字密码")
                    return
                }
                // Example: submitting 1234 stores it here; a second 1234 saves it, while 1243
                // resets firstPassword so both entries start over.
                if (firstPassword == "") {
                    firstPassword = input
                    viewModel.hintText.value = "再次输入密码"
                    clearInput()
                    ToastHelper.show(this, "请再次输入密码")
                } else {
                    if (firstPassword == input){
                        AppContextHolder.appContext.getSharedPreferences("file", Context.MODE_PRIVATE)
                            .edit().run {
                                apply()
                                // inputBuffer equals input here; it has to be read before
                                // clearInput below empties it.
                                putString("file_password", inputBuffer.toString()).apply()
                            }
                        AppContextHolder.appContext.getSharedPreferences("file", Context.MODE_PRIVATE)
                            .edit().run {
                                apply()
                                putBoolean("first_set_password", false).apply()
                            }
                        viewModel.savedPassword.value = inputBuffer.toString()
                        clearInput()
                        DialogHelper.bindDialog<DialogSetPasswordBinding> {
                            it.layoutId = R.layout.dialog_set_password
                            it.binder = PasswordDialogInitializer(this@SetPasswordFragment)
                        }.show(this)
                    } else {
                        firstPassword = ""
                        clearInput()
                        ToastHelper.show(this, "两次密码输入不一致，请重新输入")
                    }
                }
            }
            else -> if (input.length != 4) ToastHelper.show(this, "请输入4位数字密码")
        }
    }



}
