package com.ixneren.freenovelreader.module.home_tab

import android.app.Application
import com.ixneren.freenovelreader.module.base.MYBaseViewModel

/**
 * The view model of the home tab screen; it holds no state.
 */
class HomeTabViewModel(app: Application) : MYBaseViewModel(app)
