/*
 * Builds ReaderListFragment's list from the catalog, picking books by their man flag according to
 * articleMode. readArguments sets articleMode from the "reader_list_article_man" argument.
 */
package com.ixneren.freenovelreader.module.reader.home_page.tab1

import android.app.Application
import android.os.Bundle
import com.ahzy.common.util.SecureWindowUtil
import com.ixneren.freenovelreader.module.base.MYBaseListViewModel
import com.ixneren.freenovelreader.util.Book
import com.ixneren.freenovelreader.util.NovelCatalog

class ReaderListViewModel(app: Application) : MYBaseListViewModel<Book>(app) {

    /**
     * 0, which is also the result when the key is missing, selects books with man true. Any other
     * value, including null from a null bundle (null != 0), selects books with man false.
     */
    var articleMode: Int? = 0

    override fun loadData(): Any? {
        val items = arrayListOf<Book>()
        // The ad placeholder goes in only when exactly one book has been added, so it appears at
        // most once. Matches A, B, C with the switch on give [A, ad, B, C]. A single match gives
        // no ad.
        if (articleMode != 0) {
            NovelCatalog.books.forEach { book ->
                if (!book.man) {
                    // Insert a native ad placeholder as the second item
                    if (SecureWindowUtil.isEnabled("native_home_list_ad") && items.size == 1) {
                        items.add(Book(adFlag = true))
                    }
                    items.add(book)
                }
            }
        } else {
            NovelCatalog.books.forEach { book ->
                if (book.man) {
                    if (SecureWindowUtil.isEnabled("native_home_list_ad") && items.size == 1) {
                        items.add(Book(adFlag = true))
                    }
                    items.add(book)
                }
            }
        }
        return items
    }

    override fun readArguments(bundle: Bundle?) {
        articleMode = bundle?.getInt("reader_list_article_man", 0)
    }
}
