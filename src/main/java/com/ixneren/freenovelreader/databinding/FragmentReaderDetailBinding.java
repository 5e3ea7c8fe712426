/*
 * Declares the abstract binding for the fragment_reader_detail layout. It exposes the adContainer
 * view and keeps bindable ReaderDetailFragment and ReaderDetailViewModel references, whose setters
 * a subclass implements. The inflate overloads all resolve to inflateInternal with this layout id,
 * and the short ones supply DataBindingUtil's default component. bind attaches to a view that has
 * already been inflated.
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

import com.anythink.nativead.api.ATNativeAdView;
import com.ixneren.freenovelreader.R;
import com.ixneren.freenovelreader.module.reader.home_page.tab1.ReaderDetailFragment;
import com.ixneren.freenovelreader.module.reader.home_page.tab1.ReaderDetailViewModel;

public abstract class FragmentReaderDetailBinding extends ViewDataBinding {
  @NonNull
  public final ATNativeAdView adContainer;

  @Bindable
  protected ReaderDetailFragment mPage;

  @Bindable
  protected ReaderDetailViewModel mViewModel;

  /**
   * _localFieldCount is passed unchanged to ViewDataBinding, which uses it to size its
   * observed-field tracking.
   */
  public FragmentReaderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ATNativeAdView adContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
  }

  public abstract void setPage(@Nullable ReaderDetailFragment page);

  @Nullable
  public ReaderDetailFragment getPage() {
    return mPage;
  }

  public abstract void setViewModel(@Nullable ReaderDetailViewModel viewModel);

  @Nullable
  public ReaderDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentReaderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReaderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root or only takes layout params
    // from it.
    return ViewDataBinding.<FragmentReaderDetailBinding>inflateInternal(inflater, R.layout.fragment_reader_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentReaderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReaderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent, so the root's layout params are not resolved against a
    // container.
    return ViewDataBinding.<FragmentReaderDetailBinding>inflateInternal(inflater, R.layout.fragment_reader_detail, null, false, component);
  }

  public static FragmentReaderDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentReaderDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view inflated from fragment_reader_detail.
    return (FragmentReaderDetailBinding)bind(component, view, R.layout.fragment_reader_detail);
  }
}
