/*
 * Holds typed references to four EditText fields (etPassword1 to etPassword4) and the
 * setPasswordHint text view of the fragment_set_password layout, plus the page and view-model
 * variables that the layout's expressions read. All inflate overloads forward toward
 * ViewDataBinding.inflateInternal with R.layout.fragment_set_password, and bind goes through
 * ViewDataBinding.bind with the same id. The setters are abstract, so the concrete subclass stores
 * mPage and mViewModel, and the getters return them.
 */
package com.ixneren.freenovelreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixneren.freenovelreader.R;
import com.ixneren.freenovelreader.module.home_page.password.SetPasswordFragment;
import com.ixneren.freenovelreader.module.home_page.password.SetPasswordViewModel;

public abstract class FragmentSetPasswordBinding extends ViewDataBinding {
  @NonNull
  public final EditText etPassword1;

  @NonNull
  public final EditText etPassword2;

  @NonNull
  public final EditText etPassword3;

  @NonNull
  public final EditText etPassword4;

  @NonNull
  public final TextView setPasswordHint;

  @Bindable
  protected SetPasswordFragment mPage;

  @Bindable
  protected SetPasswordViewModel mViewModel;

  /**
   * The five views are stored in final fields in argument order, so etPassword1 through
   * etPassword4 follow the order in which they are passed.
   */
  public FragmentSetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etPassword1, EditText etPassword2, EditText etPassword3, EditText etPassword4,
      TextView setPasswordHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etPassword1 = etPassword1;
    this.etPassword2 = etPassword2;
    this.etPassword3 = etPassword3;
    this.etPassword4 = etPassword4;
    this.setPasswordHint = setPasswordHint;
  }

  public abstract void setPage(@Nullable SetPasswordFragment page);

  public abstract void setViewModel(@Nullable SetPasswordViewModel viewModel);

  /**
   * Null until setPage stores a fragment, or after setPage(null).
   */
  @Nullable
  public SetPasswordFragment getPage() {
    return mPage;
  }

  @Nullable
  public SetPasswordViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Takes the default component and inflates with a null parent and attachToRoot false.
   */
  @NonNull
  public static FragmentSetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the view is added to root; with false, root only supplies layout
   * parameters.
   */
  @NonNull
  @Deprecated
  public static FragmentSetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSetPasswordBinding>inflateInternal(inflater, R.layout.fragment_set_password, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentSetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSetPasswordBinding>inflateInternal(inflater, R.layout.fragment_set_password, null, false, component);
  }

  /**
   * The view must be the root of an inflated fragment_set_password layout, because the result is
   * cast to this type.
   */
  public static FragmentSetPasswordBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSetPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSetPasswordBinding)bind(component, view, R.layout.fragment_set_password);
  }
}
