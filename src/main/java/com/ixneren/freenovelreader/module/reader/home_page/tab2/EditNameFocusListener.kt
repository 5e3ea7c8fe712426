/*
 * Saves the item's edited name through updateBookName whenever the name field loses focus; gaining
 * focus does nothing.
 */
package com.ixneren.freenovelreader.module.reader.home_page.tab2

import android.view.View

import com.ixneren.freenovelreader.data.bean.BookShelfInfo
import com.ixneren.freenovelreader.databinding.ReaderAdapterBookItemBinding

class EditNameFocusListener(
    private val fragment: ReaderBookFragment,
    private val item: BookShelfInfo,
    private val binding: ReaderAdapterBookItemBinding
) : View.OnFocusChangeListener{
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (!hasFocus) {
            // With EditNameEnterListener, pressing Enter and then leaving the field can call
            // updateBookName twice with the same text.
            fragment.updateBookName(binding.etName.text.toString(), item.data.id)
            // 失去焦点时的处理逻辑
        }
    }
}
