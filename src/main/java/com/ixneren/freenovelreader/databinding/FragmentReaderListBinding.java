/*
 * Exposes the single RecyclerView of the fragment_reader_list layout, along with the page and
 * view-model variables that the layout's expressions read. An instance comes from an inflate
 * overload or from bind. These chain down to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.fragment_reader_list. Assigning mPage and mViewModel happens
 * in the concrete subclass's setters, and the getters here only return what was stored.
 */
package com.ixneren.freenovelreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixneren.freenovelreader.R;
import com.ixneren.freenovelreader.module.reader.home_page.tab1.ReaderListFragment;
import com.ixneren.freenovelreader.module.reader.home_page.tab1.ReaderListViewModel;

public abstract class FragmentReaderListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  protected ReaderListFragment mPage;

  @Bindable
  protected ReaderListViewModel mViewModel;

  /**
   * The RecyclerView is stored in a final field, so it stays fixed for the life of this binding.
   */
  public FragmentReaderListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setPage(@Nullable ReaderListFragment page);

  public abstract void setViewModel(@Nullable ReaderListViewModel viewModel);

  /**
   * Null until setPage stores a fragment, or after setPage(null).
   */
  @Nullable
  public ReaderListFragment getPage() {
    return mPage;
  }

  @Nullable
  public ReaderListViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses DataBindingUtil's default component and then inflates with no parent and without
   * attaching.
   */
  @NonNull
  public static FragmentReaderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentReaderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root only contributes layout parameters and the view is not added to
   * it.
   */
  @NonNull
  @Deprecated
  public static FragmentReaderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentReaderListBinding>inflateInternal(inflater, R.layout.fragment_reader_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentReaderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentReaderListBinding>inflateInternal(inflater, R.layout.fragment_reader_list, null, false, component);
  }

  /**
   * The view must be the root of a fragment_reader_list layout, because the result is cast to this
   * type.
   */
  public static FragmentReaderListBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentReaderListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentReaderListBinding)bind(component, view, R.layout.fragment_reader_list);
  }
}
