/*
 * Logs each tab switch of the home activity's tab host. For tab ids "0" to "3", it also queries
 * the "inter_tab_change" ad switch. Any other id, including null, gets only the log line.
 */
package com.ixneren.freenovelreader.module.reader.home_tab

import android.widget.TabHost
import com.ahzy.common.util.SecureWindowUtil
import com.ixneren.freenovelreader.databinding.FragmentTabHomeBinding
import app.util3.Logger2
class HomeTabChangeListener(private val activity: ReaderHomeTabActivity) : TabHost.OnTabChangeListener{

    override fun onTabChanged(tabId: String?) {
        Logger2.log("onTabChanged() called with: tabId = [$tabId]")
        // Casts the activity's binding, so the activity must use a FragmentTabHomeBinding or this
        // throws ClassCastException.
        val currentTabIndex = (activity.binding as FragmentTabHomeBinding).tabhost.currentTab
        when (tabId) {
            "0" -> {
                SecureWindowUtil.isAdEnabled("inter_tab_change")
            }
            "1" -> {
                SecureWindowUtil.isAdEnabled("inter_tab_change")
            }
            "2" -> {
                SecureWindowUtil.isAdEnabled("inter_tab_change")
            }
            "3" -> {
                SecureWindowUtil.isAdEnabled("inter_tab_change")
            }
        }

    }
}
