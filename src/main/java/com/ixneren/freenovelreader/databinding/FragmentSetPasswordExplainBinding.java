/*
 * Exposes the btnOff and btnOn buttons of the fragment_set_password_explain layout, along with the
 * page and view-model variables that the layout's expressions read. Callers get an instance from
 * an inflate overload or from bind. Each overload forwards until ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind runs with R.layout.fragment_set_password_explain. The abstract setters
 * leave storing mPage and mViewModel to the concrete subclass, and the getters only return those
 * fields.
 */
package com.ixneren.freenovelreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixneren.freenovelreader.R;
import com.ixneren.freenovelreader.module.home_page.password.SetPasswordExplainFragment;
import com.ixneren.freenovelreader.module.home_page.password.SetPasswordExplainViewModel;

public abstract class FragmentSetPasswordExplainBinding extends ViewDataBinding {
  @NonNull
  public final Button btnOff;

  @NonNull
  public final Button btnOn;

  @Bindable
  protected SetPasswordExplainFragment mPage;

  @Bindable
  protected SetPasswordExplainViewModel mViewModel;

  /**
   * Both buttons are the same type and are stored in final fields in argument order, so swapping
   * the arguments would swap btnOff and btnOn.
   */
  public FragmentSetPasswordExplainBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnOff, Button btnOn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOff = btnOff;
    this.btnOn = btnOn;
  }

  public abstract void setPage(@Nullable SetPasswordExplainFragment page);

  public abstract void setViewModel(@Nullable SetPasswordExplainViewModel viewModel);

  /**
   * Returns null until setPage has stored a fragment, or after setPage(null).
   */
  @Nullable
  public SetPasswordExplainFragment getPage() {
    return mPage;
  }

  @Nullable
  public SetPasswordExplainViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component from DataBindingUtil and then inflates without a parent and without
   * attaching.
   */
  @NonNull
  public static FragmentSetPasswordExplainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSetPasswordExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root only contributes layout parameters and the inflated view is not
   * added to it.
   */
  @NonNull
  @Deprecated
  public static FragmentSetPasswordExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSetPasswordExplainBinding>inflateInternal(inflater, R.layout.fragment_set_password_explain, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentSetPasswordExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSetPasswordExplainBinding>inflateInternal(inflater, R.layout.fragment_set_password_explain, null, false, component);
  }

  /**
   * The view must be the root of a fragment_set_password_explain layout, because
   * ViewDataBinding.bind's result is cast to this type.
   */
  public static FragmentSetPasswordExplainBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSetPasswordExplainBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentSetPasswordExplainBinding)bind(component, view, R.layout.fragment_set_password_explain);
  }
}
