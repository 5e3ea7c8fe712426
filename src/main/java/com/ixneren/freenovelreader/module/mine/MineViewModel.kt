package com.ixneren.freenovelreader.module.mine

import android.app.Application
import com.ixneren.freenovelreader.module.base.MYBaseViewModel

/**
 * The vault's mine page view model; the page binds it.
 */
class MineViewModel(app: Application) : MYBaseViewModel(app)
