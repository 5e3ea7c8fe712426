/*
 * Calculator screen that doubles as a password gate. Digits typed through appendDigit grow the
 * input string, percent and showResult rewrite it as a number, and every change of input is
 * compared with the saved password. A match opens the bottom tab screen and closes this page. All
 * state lives in the view model's input and resultShown.
 */
package com.ixneren.freenovelreader.module.splash.calculator

import android.content.Context
import android.os.Bundle
import analytics.AppContextHolder
import com.ixneren.freenovelreader.databinding.FragmentCalculatorBinding
import com.ixneren.freenovelreader.module.base.MYBaseFragment
import com.ixneren.freenovelreader.module.tab.BottomTabFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class CalculatorFragment : MYBaseFragment<FragmentCalculatorBinding, CalculatorViewModel>() {

    private val vm: CalculatorViewModel by viewModel()

    override fun getViewModel(): CalculatorViewModel = vm

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        binding.page = this

        topBar?.m("")

        // 输入与已保存的密码一致时进入主界面
        viewModel.input.observe(viewLifecycleOwner) { input ->
            val sharedPreferences = AppContextHolder.appContext.getSharedPreferences("file", Context.MODE_PRIVATE)
            sharedPreferences.edit().apply()
            // This check runs on every input change, including results from percent and
            // showResult. With no password saved the lookup is null and never matches.
            if (input == sharedPreferences.getString("file_password", null)) {
                BottomTabFragment.Launcher.start(this)
                finishPage()
            }
        }
    }

    fun appendDigit(digit: Int) {
        // After a result is shown, the next digit starts a fresh input: "123.0" then 4 gives "4",
        // while "12" then 3 gives "123".
        if (viewModel.resultShown.value == true) {
            viewModel.resultShown.value = false
            viewModel.input.value = ""
        }
            viewModel.input.value = "${viewModel.input.value}$digit"

    }

    // The percent and result keys leave an empty input as it is
    fun percent() {
        if (viewModel.input.value.isNullOrEmpty()) return
        PercentLambda(this)()
    }

    fun showResult() {
        if (viewModel.input.value.isNullOrEmpty()) return
        // Replaces the input with its Double form, so "123" shows as "123.0", and marks it as a
        // result.
        viewModel.input.value = ParseInputLambda(this)().toString()
        viewModel.resultShown.value = true
    }

    override fun isTopBarEnabled(): Boolean = false
}
