/*
 * Fills the three home rows once, when the view model is created, from the shared catalog in
 * catalog order. A book joins every row whose flag it carries, so one book can show in several
 * rows. Each row stops at three: a catalog with five homeHot books puts only the first three in
 * tip1Books.
 */
package com.ixneren.freenovelreader.module.reader.home_page.tab1

import android.app.Application
import com.ixneren.freenovelreader.module.base.MYBaseViewModel
import com.ixneren.freenovelreader.util.Book
import com.ixneren.freenovelreader.util.NovelCatalog

class ReaderHomeViewModel(app: Application) : MYBaseViewModel(app) {

    val tip1Books = arrayListOf<Book>()
    val tip2Books = arrayListOf<Book>()
    val tip3Books = arrayListOf<Book>()

    init {
        NovelCatalog.books.forEach { book ->
            if (book.homeHot && tip1Books.size < 3) {
                tip1Books.add(book)
            }
            if (book.homeLove && tip2Books.size < 3) {
                tip2Books.add(book)
            }
            if (book.homeXH && tip3Books.size < 3) {
                tip3Books.add(book)
            }
        }
    }
}
