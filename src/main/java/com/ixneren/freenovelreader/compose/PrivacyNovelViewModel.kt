/*
 * Loads a text novel in the background and holds the reader's shared UI state. A non-null path
 * starts a read on the IO dispatcher that appends each line to lines and records a line index and
 * trimmed text for each chapter heading. Loading turns false when reading ends or fails. A null
 * path starts nothing, so loading stays true.
 */
package com.ixneren.freenovelreader.compose

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.DrawerState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.InputStreamReader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * 私密阅读ViewModel，负责加载小说内容和管理状态
 */
class PrivacyNovelViewModel(novelPath: String?,
                            verticalListState: LazyListState,
                            chapterState: LazyListState,
                            drawerState: DrawerState
    ) : ViewModel() {
    val verticalListState = MutableStateFlow(verticalListState).asStateFlow()
    val chapterState = MutableStateFlow(chapterState).asStateFlow()
    val drawerState = MutableStateFlow(drawerState).asStateFlow()

    private val lines = MutableStateFlow<MutableList<String>>(mutableListOf())
    private val chapters = MutableStateFlow<MutableList<Pair<Int, String>>>(mutableListOf())
    private val loading = MutableStateFlow(true)
    val fonts = listOf(
        "系统默认","思源黑体","思源宋体","江城圆体","未来荧黑"
    )
    val selectedFont = MutableStateFlow(fonts[0])

    // 公共属性供外部访问
    val selectedFontState = selectedFont // 供外部访问的字体状态
    val linesState = lines // 供外部访问的行列表
    val chaptersState = chapters // 供外部访问的章节列表
    val loadingState = loading // 供外部访问的加载状态

    init {
        // 在IO线程加载小说内容
        novelPath?.let {
            viewModelScope.launch(Dispatchers.IO) {
                try {
                    val file = File(novelPath)
                    val reader = BufferedReader(InputStreamReader(FileInputStream(file), detectCharset(file)))
                    var lineIndex = 0
                    var line: String?

                    // 逐行读取文件，同时提取章节信息
                    reader.use {
                        // readLine returns null at end of file, and each non-null line is kept in
                        // line for the steps below.
                        while (reader.readLine().also { line = it } != null) {
                            // 检查是否为章节标题
                            if ("^\\s*第\\S+章\\s+.+".toRegex().find(line!!) != null) {
                                chapters.value.add(Pair(lineIndex, line!!.trim()))
                            }
                            lines.value.add(line!!)
                            // Every line read is counted, so a chapter's index is its position in
                            // lines.
                            lineIndex++
                        }
                    }
                    loading.value = false
                } catch (e: Exception) {
                    e.printStackTrace()
                    loading.value = false
                }
            }
        }
    }
}
