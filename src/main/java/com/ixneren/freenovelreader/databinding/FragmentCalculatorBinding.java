/*
 * Declares the page and view-model variables of fragment_calculator with abstract setters and
 * plain getters. The layout exposes no view fields, so callers work through these variables and
 * the root. The inflate and bind overloads pass R.layout.fragment_calculator to ViewDataBinding,
 * supplying DataBindingUtil.getDefaultComponent() when no component is given.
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
 * Holds the views of the calculator disguise: the input display and the digit, percent and result keys, bound to the page and its view model.
 */
public abstract class FragmentCalculatorBinding extends ViewDataBinding {
  /**
   * Every key press in the subclass is sent to this page; while it is null, taps do nothing.
   */
  @Bindable
  protected com.ixneren.freenovelreader.module.splash.calculator.CalculatorFragment mPage;

  /**
   * Supplies the input LiveData shown in the display; while it is null, the display text is set to
   * null.
   */
  @Bindable
  protected com.ixneren.freenovelreader.module.splash.calculator.CalculatorViewModel mViewModel;

  /**
   * The subclass passes 1 local field, the slot that observes viewModel.input.
   */
  protected FragmentCalculatorBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The subclass stores the page and flags it, but no view reads it, so setting it only changes
   * which object later taps reach.
   */
  public abstract void setPage(@Nullable com.ixneren.freenovelreader.module.splash.calculator.CalculatorFragment page);

  @Nullable
  public com.ixneren.freenovelreader.module.splash.calculator.CalculatorFragment getPage() {
    return mPage;
  }

  /**
   * Setting it makes the next rebind re-read viewModel.input and move the LiveData observer to the
   * new object.
   */
  public abstract void setViewModel(@Nullable com.ixneren.freenovelreader.module.splash.calculator.CalculatorViewModel viewModel);

  @Nullable
  public com.ixneren.freenovelreader.module.splash.calculator.CalculatorViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentCalculatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCalculatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the root to the parent; false uses the parent only for layout params.
    return ViewDataBinding.<FragmentCalculatorBinding>inflateInternal(inflater, R.layout.fragment_calculator, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCalculatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCalculatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Returns a detached root that the caller must add to a container.
    return ViewDataBinding.<FragmentCalculatorBinding>inflateInternal(inflater, R.layout.fragment_calculator, null, false, component);
  }

  public static FragmentCalculatorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCalculatorBinding bind(@NonNull View view, @Nullable Object component) {
    // Gets or creates the binding for a view inflated from fragment_calculator and casts it to
    // this type.
    return (FragmentCalculatorBinding)bind(component, view, R.layout.fragment_calculator);
  }
}
