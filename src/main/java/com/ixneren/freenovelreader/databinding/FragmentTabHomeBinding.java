/*
 * Abstract binding type for the fragment_tab_home layout, exposing the tab host view and a set of
 * static factories. Each inflate and bind overload without a component argument passes
 * DataBindingUtil's default component to its deprecated counterpart. That counterpart inflates or
 * binds this layout and returns the binding created for it.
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
 * Holds the tab host of the reader home screen.
 */
public abstract class FragmentTabHomeBinding extends ViewDataBinding {
  @NonNull
  public final com.ahzy.base.widget.tab.StableFragmentTabHost tabhost;

  protected FragmentTabHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.ahzy.base.widget.tab.StableFragmentTabHost tabhost) {
    // _localFieldCount is the number of observer slots the concrete class needs.
    // FragmentTabHomeBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    // Assigned once here from the view the concrete class maps to the tabhost id.
    this.tabhost = tabhost;
  }

  @NonNull
  public static FragmentTabHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTabHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the caller adds the view
    // itself.
    return ViewDataBinding.<FragmentTabHomeBinding>inflateInternal(inflater, R.layout.fragment_tab_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTabHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTabHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and never attaches, so the root view's layout parameters are not
    // generated from a parent.
    return ViewDataBinding.<FragmentTabHomeBinding>inflateInternal(inflater, R.layout.fragment_tab_home, null, false, component);
  }

  public static FragmentTabHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTabHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout and casts the result to this type.
    return (FragmentTabHomeBinding)bind(component, view, R.layout.fragment_tab_home);
  }
}
