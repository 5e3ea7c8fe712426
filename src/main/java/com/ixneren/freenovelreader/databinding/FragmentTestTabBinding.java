/*
 * Gives typed access to the fragment_test_tab layout. The static inflate and bind methods hand
 * R.layout.fragment_test_tab to the data binding library, which creates the concrete subclass and
 * returns it as this type. The overloads without a component supply the default binding component
 * and forward to the deprecated overloads that accept one. Every route therefore ends in
 * inflateInternal or bind, and this type exposes no views and no variables.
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
 * The binding of fragment_test_tab, which no screen of the app inflates.
 */
public abstract class FragmentTestTabBinding extends ViewDataBinding {
  /**
   * The concrete subclass passes 0 here, since it watches no observable fields.
   */
  protected FragmentTestTabBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * attachToRoot true adds the inflated root to root. With false, root only provides layout
   * parameters, and a null root provides none.
   */
  @NonNull
  public static FragmentTestTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTestTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTestTabBinding>inflateInternal(inflater, R.layout.fragment_test_tab, root, attachToRoot, component);
  }

  /**
   * No parent is given and nothing is attached, so the root view gets no layout parameters until
   * it is added to a parent.
   */
  @NonNull
  public static FragmentTestTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTestTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentTestTabBinding>inflateInternal(inflater, R.layout.fragment_test_tab, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from fragment_test_tab, using the default component.
   */
  public static FragmentTestTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTestTabBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentTestTabBinding)bind(component, view, R.layout.fragment_test_tab);
  }
}
