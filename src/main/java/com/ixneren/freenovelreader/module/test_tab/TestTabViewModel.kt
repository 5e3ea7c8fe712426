package com.ixneren.freenovelreader.module.test_tab

import android.app.Application
import com.ixneren.freenovelreader.module.base.MYBaseViewModel

/**
 * The view model of a test tab page; it holds no state.
 */
class TestTabViewModel(app: Application) : MYBaseViewModel(app)
