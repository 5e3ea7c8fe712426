/*
 * Declares the binding for a list item whose root is a FrameLayout, with two bindable values: a
 * Book and a click listener. The inflate and bind overloads all resolve to one layout id, using
 * DataBindingUtil's default component unless one is passed. Subclasses implement the two setters
 * that store the values and decide how the views react to them.
 */
package com.ixneren.freenovelreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixneren.freenovelreader.util.Book;

public abstract class ReaderListItemBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout root;

  /**
   * Returned by getItem; only the subclass's setItem assigns it.
   */
  @Bindable
  protected Book mItem;

  /**
   * Returned by getOnItemClickListener; only the subclass's setter assigns it.
   */
  @Bindable
  protected View.OnClickListener mOnItemClickListener;

  /**
   * The root FrameLayout is resolved by the subclass before this constructor runs.
   */
  public ReaderListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
  }

  public abstract void setItem(@Nullable Book item);

  @Nullable
  public Book getItem() {
    return mItem;
  }

  public abstract void setOnItemClickListener(@Nullable View.OnClickListener onItemClickListener);

  @Nullable
  public View.OnClickListener getOnItemClickListener() {
    return mOnItemClickListener;
  }

  @NonNull
  public static ReaderListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ReaderListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReaderListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ReaderListItemBinding>inflateInternal(inflater, 2131559140, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ReaderListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the view is not attached to any container.
    return ViewDataBinding.<ReaderListItemBinding>inflateInternal(inflater, 2131559140, null, false, component);
  }

  public static ReaderListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReaderListItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ReaderListItemBinding)bind(component, view, 2131559140);
  }
}
