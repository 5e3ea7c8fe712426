package com.ixneren.freenovelreader.util

import com.ixneren.freenovelreader.R

/**
 * The reader's built-in book catalogue. Its entries (names, intros, cover art) are not in the tree,
 * so these are placeholders: the home rows (homeHot, homeLove, homeXH) and both kinds (man) are each
 * filled, and the covers are plain placeholder art.
 */
object NovelCatalog {
    val books: List<Book> = listOf(
        Book(name = "样书一", homeHot = true, homeXH = true, type = "玄幻", hot = "98.2万", scope = "9.3", icon = R.drawable.reader_cover_1, intro = "样书一的简介。", man = true),
        Book(name = "样书二", homeHot = true, homeLove = true, type = "都市", hot = "87.5万", scope = "9.1", icon = R.drawable.reader_cover_2, intro = "样书二的简介。", man = true),
        Book(name = "样书三", homeLove = true, homeXH = true, type = "仙侠", hot = "76.0万", scope = "8.9", icon = R.drawable.reader_cover_3, intro = "样书三的简介。", man = true),
        Book(name = "样书四", homeHot = true, type = "历史", hot = "65.3万", scope = "8.8", icon = R.drawable.reader_cover_4, intro = "样书四的简介。", man = true),
        Book(name = "样书五", homeLove = true, homeXH = true, type = "言情", hot = "92.4万", scope = "9.2", icon = R.drawable.reader_cover_2, intro = "样书五的简介。", man = false),
        Book(name = "样书六", homeHot = true, homeLove = true, type = "古言", hot = "81.7万", scope = "9.0", icon = R.drawable.reader_cover_3, intro = "样书六的简介。", man = false),
        Book(name = "样书七", homeXH = true, type = "悬疑", hot = "70.9万", scope = "8.7", icon = R.drawable.reader_cover_1, intro = "样书七的简介。", man = false),
        Book(name = "样书八", homeLove = true, type = "校园", hot = "58.6万", scope = "8.5", icon = R.drawable.reader_cover_4, intro = "样书八的简介。", man = false),
    )
}
