/*
 * Handles the confirm button of a dialog by starting BottomTabFragment through its Launcher, then
 * cancelling the dialog if there is one.
 */
package com.ixneren.freenovelreader.module.home_page.password

import android.app.Dialog
import android.view.View
import com.ixneren.freenovelreader.module.tab.BottomTabFragment

internal class CancelPasswordClickListener(
    private val fragment: SetPasswordFragment,
    private val dialog: Dialog?
) : View.OnClickListener {
    override fun onClick(v: View?) {
        BottomTabFragment.Launcher.start(fragment)
        dialog?.cancel()
    }
}
