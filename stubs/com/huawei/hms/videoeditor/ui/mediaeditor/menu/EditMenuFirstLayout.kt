/*
 * Stand-in for the video editor UI kit's first-level edit menu (EditMenuFirstLayout): a row of menu
 * items; a(item) hands a tapped item to the listener the editor set.
 */
package com.huawei.hms.videoeditor.ui.mediaeditor.menu

import android.content.Context
import android.widget.LinearLayout
import menu.EditMenuItem

open class EditMenuFirstLayout(context: Context) : LinearLayout(context) {
    var onItemClick: ((EditMenuItem) -> Unit)? = null

    fun a(item: EditMenuItem) {
        onItemClick?.invoke(item)
    }
}
