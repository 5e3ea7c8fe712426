/*
 * Exposes the seven views of fragment_bottom_tab as public final fields. It also holds two
 * bindable variables, the BottomTabFragment page and the BottomTabViewModel, behind abstract
 * setters and plain getters. The subclass constructor resolves the views and passes them in. The
 * inflate and bind overloads reach ViewDataBinding with R.layout.fragment_bottom_tab, using
 * DataBindingUtil.getDefaultComponent() when no component is given.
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
 * Holds the views of the vault main screen: the content area and the home and mine tabs.
 */
public abstract class FragmentBottomTabBinding extends ViewDataBinding {
  /**
   * The view fields are set once in the constructor and never reassigned, so they keep the views
   * mapBindings found for this layout.
   */
  @NonNull
  public final android.widget.FrameLayout contentLayout;

  @NonNull
  public final android.widget.ImageView ivTabHome;

  @NonNull
  public final android.widget.ImageView ivTabMine;

  @NonNull
  public final android.widget.LinearLayout llTabHome;

  @NonNull
  public final android.widget.LinearLayout llTabMine;

  @NonNull
  public final android.widget.TextView tvTabHome;

  @NonNull
  public final android.widget.TextView tvTabMine;

  /**
   * Written only through setPage in the subclass; getPage returns the last value set, or null
   * before any set.
   */
  @Bindable
  protected com.ixneren.freenovelreader.module.tab.BottomTabFragment mPage;

  /**
   * Written only through setViewModel; it stays null until that is called.
   */
  @Bindable
  protected com.ixneren.freenovelreader.module.tab.BottomTabViewModel mViewModel;

  /**
   * The subclass passes the views in the slot order of its id map, from contentLayout at index 1
   * through tvTabMine at index 7.
   */
  protected FragmentBottomTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout contentLayout,
      android.widget.ImageView ivTabHome,
      android.widget.ImageView ivTabMine,
      android.widget.LinearLayout llTabHome,
      android.widget.LinearLayout llTabMine,
      android.widget.TextView tvTabHome,
      android.widget.TextView tvTabMine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.ivTabHome = ivTabHome;
    this.ivTabMine = ivTabMine;
    this.llTabHome = llTabHome;
    this.llTabMine = llTabMine;
    this.tvTabHome = tvTabHome;
    this.tvTabMine = tvTabMine;
  }

  /**
   * The subclass stores the value, sets its dirty bit, calls notifyPropertyChanged and requests a
   * rebind.
   */
  public abstract void setPage(@Nullable com.ixneren.freenovelreader.module.tab.BottomTabFragment page);

  @Nullable
  public com.ixneren.freenovelreader.module.tab.BottomTabFragment getPage() {
    return mPage;
  }

  /**
   * The implementation follows the same steps as setPage, using its own dirty bit.
   */
  public abstract void setViewModel(@Nullable com.ixneren.freenovelreader.module.tab.BottomTabViewModel viewModel);

  @Nullable
  public com.ixneren.freenovelreader.module.tab.BottomTabViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentBottomTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component so both parent-taking overloads end in one
    // inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBottomTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated root is added to the parent; with false, the parent
    // only shapes its layout params.
    return ViewDataBinding.<FragmentBottomTabBinding>inflateInternal(inflater, R.layout.fragment_bottom_tab, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBottomTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBottomTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The root is inflated with no parent and returned detached, for the caller to place.
    return ViewDataBinding.<FragmentBottomTabBinding>inflateInternal(inflater, R.layout.fragment_bottom_tab, null, false, component);
  }

  public static FragmentBottomTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBottomTabBinding bind(@NonNull View view, @Nullable Object component) {
    // Gets or creates the binding for a view inflated from fragment_bottom_tab and casts it to
    // this type.
    return (FragmentBottomTabBinding)bind(component, view, R.layout.fragment_bottom_tab);
  }
}
