/*
 * Bookshelf entry saved through LitePal and passed between components as a Parcelable; every
 * property has a default, so an entry can be built with no arguments.
 */
package com.ixneren.freenovelreader.data.bean

import android.os.Parcelable
import androidx.databinding.ObservableBoolean
import kotlinx.parcelize.Parcelize
import org.litepal.crud.LitePalSupport

@Parcelize
data class BookShelf(
    var id: Long? = 0L,
    var txtUrl: String? = "",
    var txtPath: String? = "",
    var txtName: String? = "",
    var selectStatus: ObservableBoolean = ObservableBoolean(false),//是否选择
    var isSelect: ObservableBoolean = ObservableBoolean(false),
    var firstVisibleItemIndex: Int = 0,
    var coverIndex: Int = 1,
    var coverPath: String = "",
    var createTime: Long = 0L,

    ) : LitePalSupport(), Parcelable {
    /**
     * Prints only the first seven properties, and labels txtUrl, txtPath and txtName as
     * imgInitialUrl, imgUrl and imgName.
     */
    override fun toString(): String =
            "PrivacyNovel(id=$id, imgInitialUrl=$txtUrl, imgUrl=$txtPath, imgName=$txtName, selectStatus=$selectStatus, isSelect=$isSelect, firstVisibleItemIndex=$firstVisibleItemIndex)"
}
