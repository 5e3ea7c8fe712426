/*
 * Stand-in for the ahzy common library's VIP page view model. Billing is not rebuilt here: the
 * account is never VIP.
 */
package com.ahzy.common.module.mine.vip

import android.app.Application
import com.ahzy.common.module.base.AhzyViewModel

open class AhzyVipViewModel(app: Application) : AhzyViewModel(app) {
    /** Whether the account holds VIP; billing answers unpaid. */
    var isVip = false
        protected set
}
