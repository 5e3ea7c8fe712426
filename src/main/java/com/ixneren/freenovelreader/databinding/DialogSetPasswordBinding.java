/*
 * Typed access to the three id-bearing views of dialog_set_password, plus static methods that
 * inflate the layout or bind a view already inflated from it. The constructor takes the views the
 * implementation found by id and keeps them in final fields for the life of the binding. All
 * inflation passes this layout's id to ViewDataBinding.inflateInternal, and the overloads without
 * a component use DataBindingUtil's default component.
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
 * Holds the views of the new password dialog: the password, confirm and close.
 */
public abstract class DialogSetPasswordBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivCancel;

  @NonNull
  public final android.widget.TextView tvConfirm;

  @NonNull
  public final android.widget.TextView tvNewPassword;

  /**
   * The views arrive in the same order as slots 1 to 3 of the implementation's id table: ivCancel,
   * tvConfirm, tvNewPassword.
   */
  protected DialogSetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivCancel,
      android.widget.TextView tvConfirm,
      android.widget.TextView tvNewPassword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCancel = ivCancel;
    this.tvConfirm = tvConfirm;
    this.tvNewPassword = tvNewPassword;
  }

  @NonNull
  public static DialogSetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passing attachToRoot true adds the view to root, yet the call still returns this binding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot false lends only its layout params to the inflated view.
    return ViewDataBinding.<DialogSetPasswordBinding>inflateInternal(inflater, R.layout.dialog_set_password, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogSetPasswordBinding>inflateInternal(inflater, R.layout.dialog_set_password, null, false, component);
  }

  public static DialogSetPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSetPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of this layout, since the lookup is keyed by
    // R.layout.dialog_set_password.
    return (DialogSetPasswordBinding)bind(component, view, R.layout.dialog_set_password);
  }
}
