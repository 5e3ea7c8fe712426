/*
 * Declares the abstract binding for the fragment_reader_book layout. It exposes three views from
 * that layout (an ad container, a TextView field named mine, and a RecyclerView) along with
 * bindable page and view-model references. The concrete subclass implements the two setters. All
 * inflate overloads call inflateInternal with this layout id, the short forms filling in
 * DataBindingUtil's default component, and bind wraps a view that is already inflated.
 */
package com.ixneren.freenovelreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.anythink.nativead.api.ATNativeAdView;
import com.ixneren.freenovelreader.R;
import com.ixneren.freenovelreader.module.reader.home_page.tab2.ReaderBookFragment;
import com.ixneren.freenovelreader.module.reader.home_page.tab2.ReaderBookViewModel;

public abstract class FragmentReaderBookBinding extends ViewDataBinding {
  @NonNull
  public final ATNativeAdView adContainer;

  @NonNull
  public final TextView mine;

  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  protected ReaderBookFragment mPage;

  @Bindable
  protected ReaderBookViewModel mViewModel;

  /**
   * The order of the view arguments has to match the order the subclass passes them in; a mismatch
   * would put the wrong view in the wrong field.
   */
  public FragmentReaderBookBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ATNativeAdView adContainer, TextView mine, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.mine = mine;
    this.recyclerView = recyclerView;
  }

  public abstract void setPage(@Nullable ReaderBookFragment page);

  @Nullable
  public ReaderBookFragment getPage() {
    return mPage;
  }

  public abstract void setViewModel(@Nullable ReaderBookViewModel viewModel);

  @Nullable
  public ReaderBookViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentReaderBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component from DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReaderBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing attachToRoot as true adds the new view to root, and false only uses root for layout
    // params.
    return ViewDataBinding.<FragmentReaderBookBinding>inflateInternal(inflater, R.layout.fragment_reader_book, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentReaderBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReaderBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root's layout params are not resolved against any container.
    return ViewDataBinding.<FragmentReaderBookBinding>inflateInternal(inflater, R.layout.fragment_reader_book, null, false, component);
  }

  public static FragmentReaderBookBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentReaderBookBinding bind(@NonNull View view, @Nullable Object component) {
    // Gives the binding for a view inflated from fragment_reader_book.
    return (FragmentReaderBookBinding)bind(component, view, R.layout.fragment_reader_book);
  }
}
