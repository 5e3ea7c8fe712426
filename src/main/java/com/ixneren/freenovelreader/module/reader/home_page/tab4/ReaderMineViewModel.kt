/*
 * Supplies the mine tab's view model, which at construction reads the app's own version name from
 * the package manager.
 */
package com.ixneren.freenovelreader.module.reader.home_page.tab4

import android.app.Application
import com.ahzy.common.module.mine.AhzyMineViewModel

class ReaderMineViewModel(app: Application) : AhzyMineViewModel(app) {
    init {
        val versionName = app.packageManager.getPackageInfo(app.packageName, 0).versionName
    }
}
