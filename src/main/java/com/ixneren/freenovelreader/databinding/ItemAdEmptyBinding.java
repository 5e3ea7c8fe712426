/*
 * Gives typed access to the item_ad_empty layout, exposing its one ATNativeAdView and no bindable
 * variables. The static inflate and bind methods pass R.layout.item_ad_empty to the data binding
 * library, which creates the concrete subclass and returns it as this type. The overloads without
 * a component add the default binding component and forward to the deprecated ones, so every route
 * ends in inflateInternal or bind.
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

import com.ixneren.freenovelreader.R;

/**
 * Holds the native ad container of an ad row.
 */
public abstract class ItemAdEmptyBinding extends ViewDataBinding {
  /**
   * Final, and set once by the constructor from the view the subclass mapped into slot 1.
   */
  @NonNull
  public final com.anythink.nativead.api.ATNativeAdView nativeAdView;

  /**
   * The subclass supplies its observed-field count, which is 0, and the ad view it found by id.
   */
  protected ItemAdEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.anythink.nativead.api.ATNativeAdView nativeAdView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nativeAdView = nativeAdView;
  }

  /**
   * attachToRoot true adds the inflated root to root. With false, root only gives layout
   * parameters, and a null root gives none.
   */
  @NonNull
  public static ItemAdEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAdEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAdEmptyBinding>inflateInternal(inflater, R.layout.item_ad_empty, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attaching, so the root has no layout parameters until it is
   * placed in a parent.
   */
  @NonNull
  public static ItemAdEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAdEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemAdEmptyBinding>inflateInternal(inflater, R.layout.item_ad_empty, null, false, component);
  }

  /**
   * Binds a view tree already inflated from item_ad_empty, using the default component.
   */
  public static ItemAdEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAdEmptyBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemAdEmptyBinding)bind(component, view, R.layout.item_ad_empty);
  }
}
