/*
 * Lets layouts attach a ClickScaleTouchListener to any view through the bindClickScale binding
 * attribute.
 */
package com.ixneren.freenovelreader.data.adapter

import android.annotation.SuppressLint
import android.view.View
import androidx.databinding.BindingAdapter

@SuppressLint("ClickableViewAccessibility")
@BindingAdapter("bindClickScale")
fun bindClickScale(view: View) {
    // Replaces any touch listener set earlier, and each bound view gets its own instance.
    view.setOnTouchListener(ClickScaleTouchListener())
}
