/*
 * Exposes the iconReplaceBtn text view and the RecyclerView of the fragment_set_logo layout, along
 * with the page and view-model variables that the layout's expressions read. An instance comes
 * from an inflate overload or from bind. These end in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.fragment_set_logo. The concrete subclass implements the
 * setters that store mPage and mViewModel, and the getters here return those fields.
 */
package com.ixneren.freenovelreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixneren.freenovelreader.R;
import com.ixneren.freenovelreader.module.home_page.set_logo.SetLogoFragment;
import com.ixneren.freenovelreader.module.home_page.set_logo.SetLogoViewModel;

public abstract class FragmentSetLogoBinding extends ViewDataBinding {
  @NonNull
  public final TextView iconReplaceBtn;

  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  protected SetLogoFragment mPage;

  @Bindable
  protected SetLogoViewModel mViewModel;

  /**
   * Both views are stored in final fields, so they stay fixed for the life of this binding.
   */
  public FragmentSetLogoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView iconReplaceBtn, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconReplaceBtn = iconReplaceBtn;
    this.recyclerView = recyclerView;
  }

  public abstract void setPage(@Nullable SetLogoFragment page);

  public abstract void setViewModel(@Nullable SetLogoViewModel viewModel);

  /**
   * Returns null until setPage has stored a fragment, or after setPage(null).
   */
  @Nullable
  public SetLogoFragment getPage() {
    return mPage;
  }

  @Nullable
  public SetLogoViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses DataBindingUtil's default component and then inflates without a parent and without
   * attaching.
   */
  @NonNull
  public static FragmentSetLogoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSetLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters and the view is not added to
   * it.
   */
  @NonNull
  @Deprecated
  public static FragmentSetLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSetLogoBinding>inflateInternal(inflater, R.layout.fragment_set_logo, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentSetLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSetLogoBinding>inflateInternal(inflater, R.layout.fragment_set_logo, null, false, component);
  }

  /**
   * The view must be the root of a fragment_set_logo layout, because ViewDataBinding.bind's result
   * is cast to this type.
   */
  public static FragmentSetLogoBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSetLogoBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSetLogoBinding)bind(component, view, R.layout.fragment_set_logo);
  }
}
