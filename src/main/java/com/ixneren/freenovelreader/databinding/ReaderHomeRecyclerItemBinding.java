/*
 * Declares the binding for a list row with a cover image, a root LinearLayout, a title, and one
 * bindable Book item. Every static inflate and bind overload ends in inflateInternal or the base
 * bind with the same layout id. Where no component is given, it comes from DataBindingUtil's
 * default. The concrete subclass supplies setItem and the logic that moves the item's data into
 * the views.
 */
package com.ixneren.freenovelreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixneren.freenovelreader.util.Book;

public abstract class ReaderHomeRecyclerItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView coverImg;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView title;

  /**
   * Read by getItem; only the subclass's setItem assigns it and schedules the view update.
   */
  @Bindable
  protected Book mItem;

  /**
   * The view references arrive already resolved by the subclass constructor; _localFieldCount is
   * the number of observable fields that subclass tracks.
   */
  public ReaderHomeRecyclerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView coverImg, LinearLayout root, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImg = coverImg;
    this.root = root;
    this.title = title;
  }

  public abstract void setItem(@Nullable Book item);

  @Nullable
  public Book getItem() {
    return mItem;
  }

  @NonNull
  public static ReaderHomeRecyclerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the one-component overload, which inflates with a null parent and attachToRoot
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ReaderHomeRecyclerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReaderHomeRecyclerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // All overloads share this layout id, so changing the layout means changing it in every
    // inflate and bind call.
    return ViewDataBinding.<ReaderHomeRecyclerItemBinding>inflateInternal(inflater, 2131559139, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ReaderHomeRecyclerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ReaderHomeRecyclerItemBinding>inflateInternal(inflater, 2131559139, null, false, component);
  }

  public static ReaderHomeRecyclerItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReaderHomeRecyclerItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base binding found for this layout id back to this type.
    return (ReaderHomeRecyclerItemBinding)bind(component, view, 2131559139);
  }
}
