package com.ixneren.freenovelreader.util

/**
 * The reader's built-in book catalogue. Its entries (names, intros, cover art) are not in the tree,
 * so it holds none.
 */
object NovelCatalog {
    val books: List<Book> = emptyList()
}
