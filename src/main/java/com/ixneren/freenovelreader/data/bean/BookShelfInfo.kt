package com.ixneren.freenovelreader.data.bean

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * Only hasSelect and stopRefresh can change after construction.
 */
@Parcelize
data class BookShelfInfo(
    val data: BookShelf,
    val last: Boolean = false,
    var hasSelect: Boolean = false
) : Parcelable {
    /** Set while the book's name is being edited, so a refresh doesn't overwrite it. */
    @IgnoredOnParcel
    var stopRefresh: Boolean = false
}
