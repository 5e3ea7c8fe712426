/*
 * Gives typed access to the item_dialog_logo layout, which carries one bindable variable, a
 * DialogLogo item, and exposes no view fields. getItem returns the field as it stands. The
 * abstract setItem is implemented by the concrete subclass, which also watches the item's select
 * status. Static inflate and bind methods hand R.layout.item_dialog_logo to the data binding
 * library and, through the default-component overloads, end in inflateInternal or bind.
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
 * Holds one choosable app icon.
 */
public abstract class ItemDialogLogoBinding extends ViewDataBinding {
  /**
   * Null until setItem is called. While it is null, the subclass leaves the image unchanged and
   * clears the background colour.
   */
  @Bindable
  protected com.ixneren.freenovelreader.data.bean.DialogLogo mItem;

  /**
   * The subclass passes 1, for the single observable field it watches: the item's select status.
   */
  protected ItemDialogLogoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The subclass stores the item, raises bit 0x1, notifies property 9 and schedules a rebind.
   */
  public abstract void setItem(@Nullable com.ixneren.freenovelreader.data.bean.DialogLogo item);

  /**
   * Returns whatever setItem last stored, or null if it was never called.
   */
  @Nullable
  public com.ixneren.freenovelreader.data.bean.DialogLogo getItem() {
    return mItem;
  }

  /**
   * attachToRoot true adds the inflated root to root. With false, root only provides layout
   * parameters, and a null root provides none.
   */
  @NonNull
  public static ItemDialogLogoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDialogLogoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDialogLogoBinding>inflateInternal(inflater, R.layout.item_dialog_logo, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root FrameLayout has no layout parameters until it is
   * attached.
   */
  @NonNull
  public static ItemDialogLogoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDialogLogoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemDialogLogoBinding>inflateInternal(inflater, R.layout.item_dialog_logo, null, false, component);
  }

  /**
   * Binds a view tree already inflated from item_dialog_logo, using the default component.
   */
  public static ItemDialogLogoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDialogLogoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemDialogLogoBinding)bind(component, view, R.layout.item_dialog_logo);
  }
}
