/*
 * Holds the book for the detail page, read from the bundle when arguments are read.
 */
package com.ixneren.freenovelreader.module.reader.home_page.tab1

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.ahzy.base.arch.BaseViewModel
import com.ixneren.freenovelreader.util.Book

class ReaderDetailViewModel(app: Application) : BaseViewModel(app) {

    val article = MutableLiveData<Book>()

    override fun readArguments(savedInstanceState: Bundle?) {
        // The value is null when the bundle or the key is missing; a non-Book value under the key
        // throws ClassCastException.
        article.value = savedInstanceState?.get("reader_detail_article") as Book?
    }

}
