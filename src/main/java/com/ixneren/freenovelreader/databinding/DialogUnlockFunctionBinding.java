/*
 * Typed access to the three id-bearing views of dialog_unlock_function and the static ways to
 * obtain it. The constructor copies the views the implementation found by id into final public
 * fields, so callers can attach listeners to them directly. Inflation hands this layout's id to
 * ViewDataBinding.inflateInternal, and bind wraps a view already inflated from the layout; the
 * overloads without a component use DataBindingUtil's default component.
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
 * Holds the views of the unlock dialog: unlock by reward ad, by VIP, and close.
 */
public abstract class DialogUnlockFunctionBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivCancel;

  @NonNull
  public final android.widget.TextView unlockAd;

  @NonNull
  public final android.widget.TextView unlockVip;

  /**
   * The views come in the same order as slots 1 to 3 of the implementation's id table: ivCancel,
   * unlockAd, unlockVip.
   */
  protected DialogUnlockFunctionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivCancel,
      android.widget.TextView unlockAd,
      android.widget.TextView unlockVip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCancel = ivCancel;
    this.unlockAd = unlockAd;
    this.unlockVip = unlockVip;
  }

  @NonNull
  public static DialogUnlockFunctionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogUnlockFunctionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Both overloads that take root and attachToRoot end here; the other two inflate with no
    // parent.
    return ViewDataBinding.<DialogUnlockFunctionBinding>inflateInternal(inflater, R.layout.dialog_unlock_function, root, attachToRoot, component);
  }

  @NonNull
  public static DialogUnlockFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogUnlockFunctionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogUnlockFunctionBinding>inflateInternal(inflater, R.layout.dialog_unlock_function, null, false, component);
  }

  public static DialogUnlockFunctionBinding bind(@NonNull View view) {
    // The view should be the root of an inflated dialog_unlock_function, since the lookup uses
    // that layout id and the result is cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogUnlockFunctionBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogUnlockFunctionBinding)bind(component, view, R.layout.dialog_unlock_function);
  }
}
