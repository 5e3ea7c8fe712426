package com.ixneren.freenovelreader.data.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Only hasSelect can change after construction.
 */
@Parcelize
data class BookShelfInfo(
    val data: BookShelf,
    val last: Boolean = false,
    var hasSelect: Boolean = false
) : Parcelable
