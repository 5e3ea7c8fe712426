/*
 * Moves the selection highlight in the icon grid. It clears selectStatus on the previously
 * selected logo, marks the tapped one, and records the item and its position.
 */
package com.ixneren.freenovelreader.module.home_page.set_logo

import android.view.View
import com.ixneren.freenovelreader.data.bean.DialogLogo
import listener.OnItemClickListener

class IconItemClickListener(val fragment: SetLogoFragment) : OnItemClickListener<DialogLogo> {
    override fun onItemClick(itemView: View, view: View, item: DialogLogo, position: Int) {
        fragment.getViewModel().selectedLogo.value?.selectStatus?.set(false)
        item.selectStatus.set(true)
        fragment.getViewModel().selectedLogo.value = item
        fragment.getViewModel().selectedIndex.value = position
    }
}
