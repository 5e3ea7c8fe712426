/*
 * Builds the reader's view model from a novel path and the list and drawer states it must hold,
 * for use with ViewModelProvider.
 */
package com.ixneren.freenovelreader.compose

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.DrawerState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * ViewModel工厂类
 */
class PrivacyNovelViewModelFactory(
    private val novelPath: String?,
    private val verticalListState: LazyListState,
    private val chapterState: LazyListState,
    private val drawerState: DrawerState
    ) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // This passes when modelClass is PrivacyNovelViewModel or a supertype such as ViewModel.
        // Each call builds a new instance, and any other class throws.
        if (modelClass.isAssignableFrom(PrivacyNovelViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return PrivacyNovelViewModel(novelPath, verticalListState, chapterState, drawerState) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
