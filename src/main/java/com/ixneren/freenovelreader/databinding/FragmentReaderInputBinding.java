/*
 * Keeps typed references to three views of the fragment_reader_input layout (ivAddCover,
 * ivDefault2, tvFileName), plus the two bindable variables, page and view model, that the layout's
 * expressions read. Callers get an instance from an inflate overload or from bind. Each overload
 * forwards to the next until ViewDataBinding.inflateInternal or ViewDataBinding.bind builds the
 * concrete subclass for R.layout.fragment_reader_input. The setters are abstract, so storing mPage
 * and mViewModel is left to that subclass, and the getters read those stored fields back.
 */
package com.ixneren.freenovelreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ahzy.base.widget.QMUIRadiusImageView;
import com.ixneren.freenovelreader.R;
import com.ixneren.freenovelreader.module.reader.home_page.tab2.ReaderInputFragment;
import com.ixneren.freenovelreader.module.reader.home_page.tab2.ReaderInputViewModel;

public abstract class FragmentReaderInputBinding extends ViewDataBinding {
  @NonNull
  public final QMUIRadiusImageView ivAddCover;

  @NonNull
  public final ImageView ivDefault2;

  @NonNull
  public final TextView tvFileName;

  @Bindable
  protected ReaderInputFragment mPage;

  @Bindable
  protected ReaderInputViewModel mViewModel;

  /**
   * The superclass takes the binding component, the root view and the count of observed local
   * fields. The three views are stored in final fields, so they stay fixed for the life of this
   * binding.
   */
  public FragmentReaderInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIRadiusImageView ivAddCover, ImageView ivDefault2, TextView tvFileName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAddCover = ivAddCover;
    this.ivDefault2 = ivDefault2;
    this.tvFileName = tvFileName;
  }

  public abstract void setPage(@Nullable ReaderInputFragment page);

  public abstract void setViewModel(@Nullable ReaderInputViewModel viewModel);

  /**
   * Returns null until setPage has stored a fragment, or after setPage(null).
   */
  @Nullable
  public ReaderInputFragment getPage() {
    return mPage;
  }

  @Nullable
  public ReaderInputViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Takes the default component from DataBindingUtil and hands off to the component overload
   * below, which inflates with no parent and without attaching.
   */
  @NonNull
  public static FragmentReaderInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentReaderInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the inflated view is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  @Deprecated
  public static FragmentReaderInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentReaderInputBinding>inflateInternal(inflater, R.layout.fragment_reader_input, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentReaderInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentReaderInputBinding>inflateInternal(inflater, R.layout.fragment_reader_input, null, false, component);
  }

  /**
   * The view must be the root of an inflated fragment_reader_input layout, because the result of
   * ViewDataBinding.bind for that layout id is cast to this type.
   */
  public static FragmentReaderInputBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentReaderInputBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentReaderInputBinding)bind(component, view, R.layout.fragment_reader_input);
  }
}
