/*
 * Open view model that only passes the Application to AhzyViewModel and adds no behaviour.
 */
package com.ixneren.freenovelreader.module.base

import android.app.Application
import androidx.compose.runtime.internal.StabilityInferred
import com.ahzy.common.module.base.AhzyViewModel

@StabilityInferred(parameters = 0)
open class MYBaseViewModel(
    app: Application
): AhzyViewModel(app)
