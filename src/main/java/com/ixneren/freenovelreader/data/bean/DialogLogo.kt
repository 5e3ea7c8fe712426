package com.ixneren.freenovelreader.data.bean

import androidx.databinding.ObservableBoolean

/**
 * One choosable app icon: its drawable and whether it is the selected one.
 */
class DialogLogo(val imgRs: Int) {
    val selectStatus = ObservableBoolean(false)
}
