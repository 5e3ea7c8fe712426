package com.ixneren.freenovelreader.compose

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.DrawerValue
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import kotlinx.coroutines.flow.FlowCollector

/**
 * Scrolls the list to the target index when the drawer opens; -1 means no target.
 */
internal class DrawerOpenScrollCollector(
  private val targetIndex: MutableIntState,
  private val listState: State<LazyListState>,
) : FlowCollector<DrawerValue> {
  override suspend fun emit(value: DrawerValue) {
    // The -1 sentinel is skipped, and values other than Open are ignored.
    if (value == DrawerValue.Open && targetIndex.intValue != -1) {
      // Jumps to the item without animation.
      listState.value.scrollToItem(targetIndex.intValue)
    }
  }
}
