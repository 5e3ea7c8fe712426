package com.ixneren.freenovelreader.module.home_page.privacy_video

import android.app.Application
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import com.ixneren.freenovelreader.data.bean.PrivacyVideo
import com.ixneren.freenovelreader.module.base.MYBaseListViewModel
import org.litepal.LitePal

/**
 * The vault's videos: selectStatus is on while the list is choosing, mSelectNum counts the chosen
 * ones and fileCount is true when exactly one is chosen (rename needs one).
 */
class PrivacyVideoListViewModel(app: Application) : MYBaseListViewModel<PrivacyVideo>(app) {
    val selectStatus = MutableLiveData(false)
    val mSelectNum = MutableLiveData(0)
    val fileCount = MutableLiveData(false)

    val videos: List<PrivacyVideo> get() = items

    override fun loadData(): Any? = LitePal.findAll(PrivacyVideo::class.java)

    fun showMessage(message: String) {
        Toast.makeText(getApplication(), message, Toast.LENGTH_SHORT).show()
    }

    fun clearSelection() {
        selectStatus.value = false
        videos.forEach {
            it.selectStatus.set(false)
            it.isSelect.set(false)
        }
        mSelectNum.value = 0
        fileCount.value = false
    }
}
