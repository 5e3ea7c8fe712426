/*
 * Typed access to the two id-bearing views of dialog_set_app_icon, with static methods to inflate
 * the layout or bind a view already inflated from it. The constructor stores the two views the
 * implementation found by id in final fields. Inflation passes this layout's id to
 * ViewDataBinding.inflateInternal; the overloads without a component use DataBindingUtil's default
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
 * Holds the views of the app icon dialog: apply and close.
 */
public abstract class DialogSetAppIconBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView dialogCloseIc;

  @NonNull
  public final android.widget.TextView dialogRestart;

  /**
   * The two views arrive in the same order as slots 1 and 2 of the implementation's id table.
   */
  protected DialogSetAppIconBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView dialogCloseIc,
      android.widget.TextView dialogRestart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogCloseIc = dialogCloseIc;
    this.dialogRestart = dialogRestart;
  }

  @NonNull
  public static DialogSetAppIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the component overload with DataBindingUtil's default component, which may be
    // null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSetAppIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With root null the inflated view gets no layout params from a parent, whatever attachToRoot
    // is.
    return ViewDataBinding.<DialogSetAppIconBinding>inflateInternal(inflater, R.layout.dialog_set_app_icon, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSetAppIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSetAppIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogSetAppIconBinding>inflateInternal(inflater, R.layout.dialog_set_app_icon, null, false, component);
  }

  public static DialogSetAppIconBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSetAppIconBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only for views of this layout, because the lookup uses R.layout.dialog_set_app_icon
    // and the result is cast to this type.
    return (DialogSetAppIconBinding)bind(component, view, R.layout.dialog_set_app_icon);
  }
}
