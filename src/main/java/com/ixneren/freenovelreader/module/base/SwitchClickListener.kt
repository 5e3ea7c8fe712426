/*
 * Click listener that branches on tp. With 0, target is a MYBaseFragment and payload a callback,
 * run only when CheckLoginAndVip.checkAccess reports true. With any other value, target is an
 * EditMenuFirstLayout and payload an EditMenuItem, passed to a only when enabled.
 */
package com.ixneren.freenovelreader.module.base

import android.view.View
import com.ixneren.freenovelreader.util.CheckLoginAndVip
import com.huawei.hms.videoeditor.ui.mediaeditor.menu.EditMenuFirstLayout
import menu.EditMenuItem

class SwitchClickListener(
    val tp: Int,
    // tp 为 0 时是 MYBaseFragment 与 action，否则是 EditMenuFirstLayout 与菜单项
    private val target: Any,
    private val payload: Any,
): View.OnClickListener {
    override fun onClick(view: View) {
        when(tp){
            0->{
                // tp must match the kinds passed as target and payload, or these casts throw
                // ClassCastException on click.
                val fragment = target as MYBaseFragment<*, *>
                @Suppress("UNCHECKED_CAST")
                val action = payload as () -> Unit
                CheckLoginAndVip.checkAccess(fragment.requireActivity() ) {
                    if (!it) return@checkAccess
                    action()
                }
            }
            else ->{
                (target as EditMenuFirstLayout).apply {
                    val item = payload as EditMenuItem
                    if (item.enabled) {
                        a(item)
                    }
                }
            }
        }
    }
}
