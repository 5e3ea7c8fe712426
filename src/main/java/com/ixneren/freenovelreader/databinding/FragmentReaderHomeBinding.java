/*
 * Declares the abstract binding for the fragment_reader_home layout. It exposes an ad container
 * and three RecyclerViews, and holds a bindable ReaderHomeFragment page. Unlike the other layouts
 * shown, it has no view-model variable. The inflate overloads all lead to inflateInternal with
 * this layout id, the short forms supplying DataBindingUtil's default component, and bind wraps a
 * view that is already inflated.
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
import androidx.recyclerview.widget.RecyclerView;

import com.anythink.nativead.api.ATNativeAdView;
import com.ixneren.freenovelreader.R;
import com.ixneren.freenovelreader.module.reader.home_page.tab1.ReaderHomeFragment;

public abstract class FragmentReaderHomeBinding extends ViewDataBinding {
  @NonNull
  public final ATNativeAdView adContainer;

  @NonNull
  public final RecyclerView tip1RecyclerView;

  @NonNull
  public final RecyclerView tip2RecyclerView;

  @NonNull
  public final RecyclerView tip3RecyclerView;

  @Bindable
  protected ReaderHomeFragment mPage;

  /**
   * The view arguments are positional, so the subclass must pass the ad container and then the
   * three lists in this same order.
   */
  public FragmentReaderHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ATNativeAdView adContainer, RecyclerView tip1RecyclerView, RecyclerView tip2RecyclerView,
      RecyclerView tip3RecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.tip1RecyclerView = tip1RecyclerView;
    this.tip2RecyclerView = tip2RecyclerView;
    this.tip3RecyclerView = tip3RecyclerView;
  }

  public abstract void setPage(@Nullable ReaderHomeFragment page);

  @Nullable
  public ReaderHomeFragment getPage() {
    return mPage;
  }

  @NonNull
  public static FragmentReaderHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReaderHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflated view is added to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentReaderHomeBinding>inflateInternal(inflater, R.layout.fragment_reader_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentReaderHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReaderHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root's layout params are not resolved against a container.
    return ViewDataBinding.<FragmentReaderHomeBinding>inflateInternal(inflater, R.layout.fragment_reader_home, null, false, component);
  }

  public static FragmentReaderHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentReaderHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view inflated from fragment_reader_home.
    return (FragmentReaderHomeBinding)bind(component, view, R.layout.fragment_reader_home);
  }
}
