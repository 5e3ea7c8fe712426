/*
 * Typed access to the five id-bearing views of dialog_hint_layout, plus the static entry points
 * that produce it. The fields are set once in the constructor from the views the implementation
 * found by id, so they are final and stay the same for the life of the binding. The inflate
 * overloads go through ViewDataBinding.inflateInternal with this layout's id, and bind wraps a
 * view that was already inflated; the overloads without a component use DataBindingUtil's default
 * component.
 */
package com.ixneren.freenovelreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixneren.freenovelreader.R;

/**
 * Holds the views of the hint dialog: title, content, confirm and close.
 */
public abstract class DialogHintLayoutBinding extends ViewDataBinding {
  /**
   * Annotated non-null, so the layout is expected to carry a view with id content; the
   * implementation casts that view to TextView.
   */
  @NonNull
  public final android.widget.TextView content;

  @NonNull
  public final android.widget.TextView dialogClose;

  @NonNull
  public final android.widget.ImageView dialogCloseIc;

  @NonNull
  public final android.widget.TextView dialogNotarize;

  @NonNull
  public final android.widget.TextView title;

  /**
   * View arguments arrive in the same order as slots 1 to 5 of the implementation's id table:
   * content, dialogClose, dialogCloseIc, dialogNotarize, title.
   */
  protected DialogHintLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView content,
      android.widget.TextView dialogClose,
      android.widget.ImageView dialogCloseIc,
      android.widget.TextView dialogNotarize,
      android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.dialogClose = dialogClose;
    this.dialogCloseIc = dialogCloseIc;
    this.dialogNotarize = dialogNotarize;
    this.title = title;
  }

  @NonNull
  public static DialogHintLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passing attachToRoot true adds the dialog view to root, and the call still returns this
    // binding rather than root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogHintLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogHintLayoutBinding>inflateInternal(inflater, R.layout.dialog_hint_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DialogHintLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogHintLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogHintLayoutBinding>inflateInternal(inflater, R.layout.dialog_hint_layout, null, false, component);
  }

  /**
   * The view should be the root of an inflated dialog_hint_layout, because the lookup is keyed by
   * that layout id and the result is cast to this type.
   */
  public static DialogHintLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogHintLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogHintLayoutBinding)bind(component, view, R.layout.dialog_hint_layout);
  }
}
