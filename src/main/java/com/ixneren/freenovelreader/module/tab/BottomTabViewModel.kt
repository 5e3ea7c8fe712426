/*
 * Screen-scoped ViewModel for the bottom tab activity, adding no members.
 */
package com.ixneren.freenovelreader.module.tab

import android.app.Application
import com.ixneren.freenovelreader.module.base.MYBaseViewModel

class BottomTabViewModel(app: Application) : MYBaseViewModel(app)
