/*
 * Abstract binding for one book entry in a shelf list. It holds the name edit field, edit and
 * selection icons, the rounded cover image, the selection row and the name label, plus two
 * bindable variables, the BookShelfInfo item and a click listener. The static inflate and bind
 * methods reach ViewDataBinding with one fixed layout id, and the concrete subclass implements the
 * setters and decides which views react to them.
 */
package com.ixneren.freenovelreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ahzy.base.widget.QMUIRadiusImageView;
import com.ixneren.freenovelreader.data.bean.BookShelfInfo;

public abstract class ReaderAdapterBookItemBinding extends ViewDataBinding {
  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final QMUIRadiusImageView ivIcon;

  @NonNull
  public final ImageView ivSel;

  @NonNull
  public final RelativeLayout rlSelect;

  @NonNull
  public final TextView tvName;

  @Bindable
  protected BookShelfInfo mItem;

  @Bindable
  protected View.OnClickListener mOnItemClickListener;

  /**
   * Stores the views the subclass located; each field is final and set only here.
   */
  public ReaderAdapterBookItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etName, ImageView ivEdit, QMUIRadiusImageView ivIcon,
      ImageView ivSel, RelativeLayout rlSelect, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etName = etName;
    this.ivEdit = ivEdit;
    this.ivIcon = ivIcon;
    this.ivSel = ivSel;
    this.rlSelect = rlSelect;
    this.tvName = tvName;
  }

  /**
   * Abstract so the concrete subclass controls whether storing a new item schedules a rebind.
   */
  public abstract void setItem(@Nullable BookShelfInfo item);

  @Nullable
  public BookShelfInfo getItem() {
    // Null until setItem has stored a book entry.
    return mItem;
  }

  /**
   * The concrete subclass decides which views receive this listener when bindings run.
   */
  public abstract void setOnItemClickListener(
      @Nullable android.view.View.OnClickListener onItemClickListener);

  @Nullable
  public android.view.View.OnClickListener getOnItemClickListener() {
    // Null until a listener has been set.
    return mOnItemClickListener;
  }

  @NonNull
  public static ReaderAdapterBookItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and forwards to the four-argument inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ReaderAdapterBookItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component, returning an unattached root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ReaderAdapterBookItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ReaderAdapterBookItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The same layout id must appear in both inflate overloads and in bind.
    return ViewDataBinding.<ReaderAdapterBookItemBinding>inflateInternal(inflater, 2131559137, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ReaderAdapterBookItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false return a root that the adapter can attach itself.
    return ViewDataBinding.<ReaderAdapterBookItemBinding>inflateInternal(inflater, 2131559137, null, false, component);
  }

  @Deprecated
  public static ReaderAdapterBookItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view previously inflated from this layout id.
    return (ReaderAdapterBookItemBinding)bind(component, view, 2131559137);
  }
}
