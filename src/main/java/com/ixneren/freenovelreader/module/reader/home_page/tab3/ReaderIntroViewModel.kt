/*
 * Declares a view model with no behaviour beyond BaseViewModel's own.
 */
package com.ixneren.freenovelreader.module.reader.home_page.tab3

import android.app.Application
import com.ahzy.base.arch.BaseViewModel

class ReaderIntroViewModel(app: Application) : BaseViewModel(app)
