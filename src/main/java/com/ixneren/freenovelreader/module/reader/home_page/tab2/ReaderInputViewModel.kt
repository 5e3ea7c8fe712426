/*
 * Holds the add-book form state shared by ReaderInputFragment and its data-bound layout: the
 * chosen file, book name, cover index and cover path. saveBook reads these values, and imgIndex
 * starts at 1, the same value saveBook uses when it is null.
 */
package com.ixneren.freenovelreader.module.reader.home_page.tab2

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.ahzy.base.arch.BaseViewModel
import java.io.File

class ReaderInputViewModel(app: Application) : BaseViewModel(app) {
    val selectedFile: MutableLiveData<File> = MutableLiveData()
    val inputText: MutableLiveData<String> = MutableLiveData("")
    val imgIndex: MutableLiveData<Int> = MutableLiveData(1)
    val bookName: MutableLiveData<String> = MutableLiveData("")
    val bookCoverPath: MutableLiveData<String> = MutableLiveData("")

}
