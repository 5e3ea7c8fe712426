/*
 * Exposes whether a PIN is stored as LiveData for the explain screen, starting true only if
 * "file_password" in the "file" preferences is non-empty; the fragment refreshes it on resume.
 */
package com.ixneren.freenovelreader.module.home_page.password

import android.app.Application
import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.ixneren.freenovelreader.module.base.MYBaseViewModel
import analytics.AppContextHolder

class SetPasswordExplainViewModel(app: Application): MYBaseViewModel(app) {
    val hasPassword = MutableLiveData(
        AppContextHolder.appContext.getSharedPreferences("file", Context.MODE_PRIVATE)
            .run {
                edit().apply()
                getString("file_password", "")
            } != "")
}
