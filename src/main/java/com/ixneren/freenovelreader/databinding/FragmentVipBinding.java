/*
 * Gives typed access to the fragment_vip layout. It exposes four views found by id, a price
 * RecyclerView and three TextViews, plus two bindable variables: the VipFragment page and its
 * VipViewModel. The getters return the protected fields as they stand, and the abstract setters
 * are implemented by the concrete subclass, which also marks them dirty and notifies listeners.
 * The static inflate and bind methods hand R.layout.fragment_vip to the data binding library, and
 * every path ends in inflateInternal or bind.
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
 * Holds the views of the VIP page: prices, the offer countdown, re-check and the protocol link.
 */
public abstract class FragmentVipBinding extends ViewDataBinding {
  /**
   * The four view fields are final and set once by the constructor from the views the subclass
   * mapped into slots 1 to 4.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView priceRecyclerView;

  @NonNull
  public final android.widget.TextView protocol;

  @NonNull
  public final android.widget.TextView reCheckVip;

  @NonNull
  public final android.widget.TextView tvPayActivityRemaining;

  /**
   * Null until setPage is called. The subclass's setPage writes this field and raises bit 0x1.
   */
  @Bindable
  protected com.ixneren.freenovelreader.module.mine.vip.VipFragment mPage;

  /**
   * Null until setViewModel is called. The subclass's setViewModel writes this field and raises
   * bit 0x2.
   */
  @Bindable
  protected com.ixneren.freenovelreader.module.mine.vip.VipViewModel mViewModel;

  /**
   * The views arrive in slot order: priceRecyclerView from slot 1, protocol from 2, reCheckVip
   * from 3 and tvPayActivityRemaining from 4.
   */
  protected FragmentVipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView priceRecyclerView,
      android.widget.TextView protocol,
      android.widget.TextView reCheckVip,
      android.widget.TextView tvPayActivityRemaining) {
    super(_bindingComponent, _root, _localFieldCount);
    this.priceRecyclerView = priceRecyclerView;
    this.protocol = protocol;
    this.reCheckVip = reCheckVip;
    this.tvPayActivityRemaining = tvPayActivityRemaining;
  }

  /**
   * The subclass stores the page, raises bit 0x1, notifies property 18 and schedules a rebind.
   */
  public abstract void setPage(@Nullable com.ixneren.freenovelreader.module.mine.vip.VipFragment page);

  /**
   * Returns whatever setPage last stored, or null if it was never called.
   */
  @Nullable
  public com.ixneren.freenovelreader.module.mine.vip.VipFragment getPage() {
    return mPage;
  }

  /**
   * The subclass stores the view model, raises bit 0x2, notifies property 23 and schedules a
   * rebind.
   */
  public abstract void setViewModel(@Nullable com.ixneren.freenovelreader.module.mine.vip.VipViewModel viewModel);

  /**
   * Returns whatever setViewModel last stored, or null if it was never called.
   */
  @Nullable
  public com.ixneren.freenovelreader.module.mine.vip.VipViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true, the inflated root is added to root. With false, root only supplies
   * layout parameters, and a null root supplies none.
   */
  @NonNull
  public static FragmentVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentVipBinding>inflateInternal(inflater, R.layout.fragment_vip, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root LinearLayout has no layout parameters until it is added
   * to a parent.
   */
  @NonNull
  public static FragmentVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentVipBinding>inflateInternal(inflater, R.layout.fragment_vip, null, false, component);
  }

  /**
   * Binds a view tree already inflated from fragment_vip, using the default component.
   */
  public static FragmentVipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVipBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentVipBinding)bind(component, view, R.layout.fragment_vip);
  }
}
