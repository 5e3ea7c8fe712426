package com.ixneren.freenovelreader.module.test_tab.test_list

import android.app.Application
import android.os.Bundle
import com.ixneren.freenovelreader.module.base.MYBaseListViewModel

/**
 * The view model of the test list page, opened with its arguments; the list has no source, so it
 * stays empty.
 */
class TestListViewModel(app: Application, val args: Bundle?) : MYBaseListViewModel<Any>(app) {
    override fun loadData(): Any? = null
}
