/*
 * Holds SetPasswordFragment's mode, hint and stored PIN; passwordType is null without arguments
 * and 0 when the key is missing, since Bundle.getInt defaults to 0.
 */
package com.ixneren.freenovelreader.module.home_page.password

import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.ixneren.freenovelreader.module.base.MYBaseViewModel
import analytics.AppContextHolder

class SetPasswordViewModel(app: Application, arguments: Bundle?) : MYBaseViewModel(app){
    // 0 = set a new password, 1 = change the password, 2 = turn the password off
    var passwordType: Int? = arguments?.getInt("set_password_type")
    /**
     * Stays empty until the fragment picks a hint from passwordType.
     */
    val hintText = MutableLiveData<String>("")
    /**
     * Read once at creation; the fragment compares input against it and updates it after saving a
     * new PIN.
     */
    val savedPassword = MutableLiveData<String>(
        AppContextHolder.appContext.getSharedPreferences("file", Context.MODE_PRIVATE)
            .run {
                edit().apply()
                getString("file_password", "")
            })
}
