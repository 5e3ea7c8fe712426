/*
 * Feeds the third PIN field into the fragment's inputBuffer: a typed digit is appended and focus
 * moves to the fourth field, while emptying the field sends focus back to the second.
 */
package com.ixneren.freenovelreader.module.home_page.password

import android.text.Editable
import android.text.TextWatcher
import com.ixneren.freenovelreader.databinding.FragmentSetPasswordBinding

class PasswordDigit3Watcher(
    val binding: FragmentSetPasswordBinding,
    val fragment: SetPasswordFragment
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        if (binding.etPassword3.text.toString().isNotEmpty()) {
            fragment.inputBuffer.append(binding.etPassword3.text)
            binding.etPassword4.requestFocus()
        } else {
            binding.etPassword2.requestFocus()
                // Deletes index 2 only if the buffer has three or more characters: "123" becomes
                // "12", while "12" stays as it is.
                fragment.inputBuffer.getOrNull(2)?.run {
                fragment.inputBuffer.deleteCharAt(2)
            }
        }
    }
}
