/*
 * Adds nothing to AhzyVipViewModel; VipFragment obtains it through Koin.
 */
package com.ixneren.freenovelreader.module.mine.vip

import android.app.Application
import com.ahzy.common.module.mine.vip.AhzyVipViewModel

class VipViewModel(app: Application) : AhzyVipViewModel(app) {
}
