/*
 * Abstract list view model for item type T that only forwards the Application to
 * AhzyListViewModel.
 */
package com.ixneren.freenovelreader.module.base

import android.app.Application
import androidx.compose.runtime.internal.StabilityInferred
import com.ahzy.common.module.base.AhzyListViewModel

@StabilityInferred(parameters = 0)
abstract class MYBaseListViewModel<T>(
    app: Application
): AhzyListViewModel<T>(app)
