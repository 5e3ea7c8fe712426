package com.ixneren.freenovelreader.module.home_page

import android.app.Application
import com.ixneren.freenovelreader.module.base.MYBaseViewModel

/**
 * The vault home page's view model; the page binds it.
 */
class HomePageViewModel(app: Application) : MYBaseViewModel(app)
