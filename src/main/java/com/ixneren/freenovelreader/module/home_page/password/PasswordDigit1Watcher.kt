/*
 * Feeds the first PIN field into the fragment's shared inputBuffer: a typed digit is appended and
 * focus moves to the second field, while emptying the field drops the buffer's first character.
 */
package com.ixneren.freenovelreader.module.home_page.password

import android.text.Editable
import android.text.TextWatcher
import com.ixneren.freenovelreader.databinding.FragmentSetPasswordBinding

class PasswordDigit1Watcher(
    val binding: FragmentSetPasswordBinding,
    val fragment: SetPasswordFragment
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        if (binding.etPassword1.text.toString().isNotEmpty()) {
            fragment.inputBuffer.append(binding.etPassword1.text)
            binding.etPassword2.requestFocus()
        } else {
            // getOrNull skips the delete when the buffer is empty, so clearing an already empty
            // field changes nothing.
            fragment.inputBuffer.getOrNull(0)?.run {
                fragment.inputBuffer.deleteCharAt(0)
            }
        }
    }
}
