/*
 * Watches the fourth password box and keeps the fragment's inputBuffer in step with it. Typed text
 * is appended and submitted, and a cleared box removes the buffered fourth character.
 */
package com.ixneren.freenovelreader.module.home_page.password

import android.text.Editable
import android.text.TextWatcher
import com.ixneren.freenovelreader.databinding.FragmentSetPasswordBinding

class PasswordTextWatcher(
    private val binding: FragmentSetPasswordBinding,
    private val fragment: SetPasswordFragment
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {
        // With the box filled, its text is appended: a buffer of "123" plus "4" gives "1234", and
        // then submitPassword runs.
        if (binding.etPassword4.text.toString().isNotEmpty()) {
            fragment.inputBuffer.append(binding.etPassword4.text)
            fragment.submitPassword()
        } else {
            binding.etPassword3.requestFocus()
            // An empty box means a deletion. Index 3 is removed only when the buffer holds at
            // least four characters, so a shorter buffer is left alone.
            if (fragment.inputBuffer.getOrNull(3) != null){
                fragment.inputBuffer.deleteCharAt(3)
            }
        }
    }
}
