/*
 * Declares a view model adding nothing beyond MYBaseViewModel's own behaviour.
 */
package com.ixneren.freenovelreader.module.reader.home_tab

import android.app.Application
import com.ixneren.freenovelreader.module.base.MYBaseViewModel

class ReaderHomeTabViewModel(app: Application) : MYBaseViewModel(app)
