/*
 * Reader helpers: they guess a file's text encoding from its bytes, find which chapter contains a
 * position by binary search, and map a font name to a bundled FontFamily.
 */
package com.ixneren.freenovelreader.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import com.ixneren.freenovelreader.R
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.nio.charset.Charset
import org.mozilla.universalchardet.UniversalDetector

@Throws(IOException::class)
fun detectCharset(file: File): Charset {
    var charset: String?
    val buf = ByteArray(4096)
    val detector: UniversalDetector = UniversalDetector()
    var nread: Int
    // The file is read in 4096-byte chunks until end of file or until the detector reports it is
    // done, and use closes the stream even if reading throws.
    FileInputStream(file).use { fis ->
        while ((fis.read(buf).also { nread = it }) > 0 && !detector.isDone) {
            detector.handleData(buf, 0, nread)
        }
        // dataEnd lets the detector settle on a result when the data ran out before it was sure.
        detector.dataEnd()
    }
    charset = detector.detectedCharset
    // Fall back to UTF-8 when no charset could be detected
    return if (charset == null) {
        Charsets.UTF_8
    } else {
        Charset.forName(charset)
    }
}

/**
 * Requires indexList sorted ascending by first. For example, with starts [0,100,250] and position
 * 120, mid=1 gives 100<=120<250, so it returns 1. An empty list skips the loop and returns -1.
 */
fun findChapterIndex(novelIndex: Int, indexList: List<Pair<Int, String>>): Int {
    var start = 0
    var end = indexList.lastIndex

    while (start <= end) {
        val mid = (start + end) / 2
        // Returning at mid==end also keeps indexList[mid+1] inside bounds. A position past the
        // last start therefore resolves to the last chapter.
        if (mid == end) {
            return mid
        } else if (novelIndex < indexList[mid + 1].first && indexList[mid].first <= novelIndex) {
            return mid
        } else if (novelIndex < indexList[mid].first) {
            end = mid - 1
        } else {
            start = mid + 1
        }
    }

    return -1 // 没有找到
}

@Composable
fun getFontFamily(selectedFont: String): FontFamily {
    // Any name not listed falls back to the platform default family.
    return when (selectedFont) {
        "思源黑体" -> FontFamily(
            Font(resId = R.font.source_han_sans_cn_regular)
        )

        "思源宋体" -> FontFamily(Font(resId = R.font.source_han_serif_sc_regular))
        "江城圆体" -> FontFamily(Font(resId = R.font.jiang_cheng_yuan_ti))
        "未来荧黑" -> FontFamily(Font(resId = R.font.future_rong_hei))
        else -> FontFamily.Default // 默认字体族
    }
}
