package com.ixneren.freenovelreader.module.home_page.privacy_video;

import android.text.Editable;
import android.text.TextWatcher;

import com.ixneren.freenovelreader.databinding.DialogRenameLayoutBinding;

import org.jetbrains.annotations.Nullable;

/**
 * Updates the character counter of the rename dialog.
 */

public final class RenameTextWatcher implements TextWatcher {

    public final DialogRenameLayoutBinding binding;

    public RenameTextWatcher(DialogRenameLayoutBinding binding) {
        this.binding = binding;
    }

    /**
     * Reads the field's current text instead of the s passed in, so the counter shows the full
     * length, e.g. "7/10". This watcher does not cap input at 10.
     */
    @Override
    public final void onTextChanged(@Nullable CharSequence s, int start, int before, int count) {
        DialogRenameLayoutBinding binding = this.binding;
        CharSequence newVal = binding.content.getText();
        newVal.length();
        binding.textCounter.setText(newVal.length() + "/10");
    }

    @Override
    public final void beforeTextChanged(@Nullable CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void afterTextChanged(@Nullable Editable editable) {
    }
}
