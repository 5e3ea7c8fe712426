/*
 * Holds the calculator state for CalculatorFragment: the typed input and whether it currently
 * shows a result. It also holds the saved password and the hint setting, both read once from the
 * "file" preferences when the model is created.
 */
package com.ixneren.freenovelreader.module.splash.calculator

import android.app.Application
import android.content.Context
import androidx.lifecycle.MutableLiveData
import analytics.AppContextHolder
import com.ixneren.freenovelreader.module.base.MYBaseViewModel

class CalculatorViewModel(app: Application) : MYBaseViewModel(app) {
    /**
     * Starts empty, so appendDigit's concatenation begins with the first digit.
     */
    val input = MutableLiveData("")

    val resultShown = MutableLiveData(false)

    val savedPassword =
        MutableLiveData(AppContextHolder.appContext.run {
            val sharedPreferences = this.getSharedPreferences("file", Context.MODE_PRIVATE)
            sharedPreferences.edit().apply()
            sharedPreferences.getString("file_password", null)
        })

    val passwordHintEnabled =
        MutableLiveData(
            AppContextHolder.appContext.run {
                val sharedPreferences =
                    this.getSharedPreferences("file", Context.MODE_PRIVATE)
                sharedPreferences.edit().apply()
                // Defaults to true when the setting was never saved.
                sharedPreferences.getBoolean("file_password_hint", true)
            }
        )

}
