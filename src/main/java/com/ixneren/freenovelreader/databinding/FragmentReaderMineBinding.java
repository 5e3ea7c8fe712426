/*
 * Holds typed references to five views of the fragment_reader_mine layout: the adContainer ad
 * view, bottomLayout, and the emailTv, mine and versionTv text views. It also declares the page
 * and view-model variables that the layout's expressions read. Every inflate overload forwards
 * toward ViewDataBinding.inflateInternal with R.layout.fragment_reader_mine, and bind goes through
 * ViewDataBinding.bind with the same id. The abstract setters leave storing mPage and mViewModel
 * to the concrete subclass, while the getters return the stored values.
 */
package com.ixneren.freenovelreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.anythink.nativead.api.ATNativeAdView;
import com.ixneren.freenovelreader.R;
import com.ixneren.freenovelreader.module.reader.home_page.tab4.ReaderMineFragment;
import com.ixneren.freenovelreader.module.reader.home_page.tab4.ReaderMineViewModel;

public abstract class FragmentReaderMineBinding extends ViewDataBinding {
  /**
   * Typed as ATNativeAdView, so code filling this slot can use that class's API directly.
   */
  @NonNull
  public final ATNativeAdView adContainer;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView emailTv;

  @NonNull
  public final TextView mine;

  @NonNull
  public final TextView versionTv;

  @Bindable
  protected ReaderMineFragment mPage;

  @Bindable
  protected ReaderMineViewModel mViewModel;

  /**
   * The five views are stored in final fields in the order given, so swapping two arguments of the
   * same TextView type would mix up emailTv, mine and versionTv.
   */
  public FragmentReaderMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ATNativeAdView adContainer, LinearLayout bottomLayout, TextView emailTv, TextView mine,
      TextView versionTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.bottomLayout = bottomLayout;
    this.emailTv = emailTv;
    this.mine = mine;
    this.versionTv = versionTv;
  }

  public abstract void setPage(@Nullable ReaderMineFragment page);

  public abstract void setViewModel(@Nullable ReaderMineViewModel viewModel);

  /**
   * Null until setPage stores a fragment, or after setPage(null).
   */
  @Nullable
  public ReaderMineFragment getPage() {
    return mPage;
  }

  @Nullable
  public ReaderMineViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Takes the default component and inflates with a null parent and attachToRoot false.
   */
  @NonNull
  public static FragmentReaderMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentReaderMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the inflated view is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  @Deprecated
  public static FragmentReaderMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentReaderMineBinding>inflateInternal(inflater, R.layout.fragment_reader_mine, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentReaderMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentReaderMineBinding>inflateInternal(inflater, R.layout.fragment_reader_mine, null, false, component);
  }

  /**
   * The view must be the root of an inflated fragment_reader_mine layout, because the result is
   * cast to this type.
   */
  public static FragmentReaderMineBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentReaderMineBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentReaderMineBinding)bind(component, view, R.layout.fragment_reader_mine);
  }
}
