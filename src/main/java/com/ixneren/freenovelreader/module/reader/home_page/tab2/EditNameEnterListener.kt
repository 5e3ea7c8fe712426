/*
 * Saves an edited book name when the keyboard Done action or an Enter key event arrives, passing
 * the name field's text and the item's data id to the fragment's updateBookName.
 */
package com.ixneren.freenovelreader.module.reader.home_page.tab2

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import com.ixneren.freenovelreader.data.bean.BookShelfInfo
import com.ixneren.freenovelreader.databinding.ReaderAdapterBookItemBinding

class EditNameEnterListener(
    private val fragment: ReaderBookFragment,
    private val item: BookShelfInfo,
    private val binding: ReaderAdapterBookItemBinding
) :TextView.OnEditorActionListener{
    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE ||
            event != null && event.keyCode == KeyEvent.KEYCODE_ENTER
        ){
            fragment.updateBookName(binding.etName.text.toString(), item.data.id)
        }
        // Returning false leaves the event unconsumed, so the editor's default handling still
        // runs.
        return false
    }
}
