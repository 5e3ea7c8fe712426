/*
 * Typed entry points for the item_privacy_novel row, together with its one bound variable, the
 * BookShelf kept in mItem. Callers inflate or bind through the static overloads, which hand
 * R.layout.item_privacy_novel to ViewDataBinding. They then pass the book in with setItem, and
 * getItem returns it.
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
 * Holds one novel of the vault: its cover and name.
 */
public abstract class ItemPrivacyNovelBinding extends ViewDataBinding {
  @Bindable
  protected com.ixneren.freenovelreader.data.bean.BookShelf mItem;

  protected ItemPrivacyNovelBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract here; the concrete class stores the book, marks it dirty and asks for a rebind.
   */
  public abstract void setItem(@Nullable com.ixneren.freenovelreader.data.bean.BookShelf item);

  @Nullable
  public com.ixneren.freenovelreader.data.bean.BookShelf getItem() {
    return mItem;
  }

  @NonNull
  public static ItemPrivacyNovelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPrivacyNovelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The component may be null; it is passed to inflateInternal as it is.
    return ViewDataBinding.<ItemPrivacyNovelBinding>inflateInternal(inflater, R.layout.item_privacy_novel, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPrivacyNovelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPrivacyNovelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root view has no parent layout params until it is added to a
    // container.
    return ViewDataBinding.<ItemPrivacyNovelBinding>inflateInternal(inflater, R.layout.item_privacy_novel, null, false, component);
  }

  public static ItemPrivacyNovelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPrivacyNovelBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemPrivacyNovelBinding)bind(component, view, R.layout.item_privacy_novel);
  }
}
