/*
 * Typed entry points for the item_privacy_video row and its single @Bindable variable, a
 * PrivacyVideo. The static inflate and bind overloads pass R.layout.item_privacy_video to
 * ViewDataBinding and cast the result to this type. The video itself arrives later through
 * setItem, and getItem returns it.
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
 * Holds one video of the vault: its name.
 */
public abstract class ItemPrivacyVideoBinding extends ViewDataBinding {
  @Bindable
  protected com.ixneren.freenovelreader.data.bean.PrivacyVideo mItem;

  protected ItemPrivacyVideoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The concrete class implements this: it stores the video, sets the item's dirty bit and
   * requests a rebind.
   */
  public abstract void setItem(@Nullable com.ixneren.freenovelreader.data.bean.PrivacyVideo item);

  @Nullable
  public com.ixneren.freenovelreader.data.bean.PrivacyVideo getItem() {
    return mItem;
  }

  @NonNull
  public static ItemPrivacyVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPrivacyVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // A null component is accepted and passed on to inflateInternal unchanged.
    return ViewDataBinding.<ItemPrivacyVideoBinding>inflateInternal(inflater, R.layout.item_privacy_video, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPrivacyVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPrivacyVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated without a parent, so the root view's layout params are not resolved against a
    // container.
    return ViewDataBinding.<ItemPrivacyVideoBinding>inflateInternal(inflater, R.layout.item_privacy_video, null, false, component);
  }

  public static ItemPrivacyVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPrivacyVideoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemPrivacyVideoBinding)bind(component, view, R.layout.item_privacy_video);
  }
}
