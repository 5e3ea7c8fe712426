/*
 * Applies the icon picked in SetLogoViewModel by changing which launcher component is enabled. It
 * stores the chosen index under "icon_status" so the fragment can restore it. It then runs the
 * callback, shows a toast and cancels the dialog.
 */
package com.ixneren.freenovelreader.module.home_page.set_logo

import android.app.Application
import android.app.Dialog
import android.content.pm.PackageManager
import android.view.View
import analytics.AppContextHolder
import com.rainy.dialog.CommonBindDialog
import prefs.ToastHelper

class IconApplyClickListener(
    val viewModel: SetLogoViewModel,
    val callBack: () -> Unit,
    val bindDialog: CommonBindDialog<*>,
    val dialog: Dialog?,
) :
    View.OnClickListener {
    override fun onClick(v: View?) {

        // Disable every launcher entry, then enable the selected one
        for (componentName in viewModel.componentNames) {
            viewModel.getApplication<Application>().packageManager.setComponentEnabledSetting(
                componentName,
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP
            )
        }

        // selectedIndex is a position in componentNames, so index 3 enables the SplashActivity3
        // entry. DONT_KILL_APP keeps the running process alive while the components change.
        viewModel.getApplication<Application>().packageManager.setComponentEnabledSetting(
            viewModel.componentNames[viewModel.selectedIndex.value!!],
            PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
            PackageManager.DONT_KILL_APP
        )
        callBack()
        val editor = AppContextHolder.appContext.getSharedPreferences("file", 0).edit()
        editor.apply()
        // This is the same "file" preferences and "icon_status" key that SetLogoFragment reads
        // when it starts.
        editor.putInt("icon_status", viewModel.selectedIndex.value!!).apply()
        ToastHelper.show(bindDialog, "正在设置图标及应用名,请退出桌面查看")
        dialog?.cancel()
    }
}
