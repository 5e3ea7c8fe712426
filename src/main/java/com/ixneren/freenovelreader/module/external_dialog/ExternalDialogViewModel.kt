package com.ixneren.freenovelreader.module.external_dialog

import android.app.Application
import android.os.Bundle
import com.ixneren.freenovelreader.R
import com.ixneren.freenovelreader.module.base.MYBaseViewModel

/**
 * Holds the guide text of the all-files-access dialog: the one the opener passed as "hint_text",
 * else the standard one.
 */
class ExternalDialogViewModel(app: Application, arguments: Bundle?) : MYBaseViewModel(app) {
    @JvmField
    val hintText: String = arguments?.getString("hint_text") ?: app.getString(R.string.external_dialog_hint)
}
