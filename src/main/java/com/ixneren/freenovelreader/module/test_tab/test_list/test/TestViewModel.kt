package com.ixneren.freenovelreader.module.test_tab.test_list.test

import android.app.Application
import android.os.Bundle
import com.ixneren.freenovelreader.data.net.MyApi
import com.ixneren.freenovelreader.module.base.MYBaseViewModel

/**
 * The view model of a test page: the app's API and the page's arguments.
 */
class TestViewModel(app: Application, val api: MyApi, val args: Bundle?) : MYBaseViewModel(app)
