/*
 * Feeds the second PIN field into the fragment's inputBuffer: a typed digit is appended and focus
 * moves to the third field, while emptying the field sends focus back to the first.
 */
package com.ixneren.freenovelreader.module.home_page.password

import android.text.Editable
import android.text.TextWatcher
import com.ixneren.freenovelreader.databinding.FragmentSetPasswordBinding

class PasswordDigit2Watcher(
    val binding: FragmentSetPasswordBinding,
    val fragment: SetPasswordFragment
): TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        if (binding.etPassword2.text.toString().isNotEmpty()) {
            fragment.inputBuffer.append(binding.etPassword2.text)
            binding.etPassword3.requestFocus()
        } else {
            binding.etPassword1.requestFocus()
                // Deletes index 1 only if the buffer has two or more characters: "12" becomes "1",
                // while "1" stays as it is.
                fragment.inputBuffer.getOrNull(1)?.run {
                fragment.inputBuffer.deleteCharAt(1)
            }
        }
    }
}
