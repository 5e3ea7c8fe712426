/*
 * Gives typed inflate and bind entry points for the fragment_reader_intro layout, which exposes no
 * view fields and no bindable variables. Every overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.fragment_reader_intro, and the concrete subclass that comes
 * back does the binding work.
 */
package com.ixneren.freenovelreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixneren.freenovelreader.R;

public abstract class FragmentReaderIntroBinding extends ViewDataBinding {
  /**
   * No views are kept at this level, so the constructor only forwards the component, the root and
   * the local field count.
   */
  public FragmentReaderIntroBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Same as the three-argument form with no parent, since the next overload passes null and false.
   */
  @NonNull
  public static FragmentReaderIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentReaderIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReaderIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentReaderIntroBinding>inflateInternal(inflater, R.layout.fragment_reader_intro, root, attachToRoot, component);
  }

  /**
   * Passes a null parent and false for attaching, so the returned root view is not added to any
   * view group.
   */
  @NonNull
  @Deprecated
  public static FragmentReaderIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentReaderIntroBinding>inflateInternal(inflater, R.layout.fragment_reader_intro, null, false, component);
  }

  public static FragmentReaderIntroBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts whatever ViewDataBinding.bind returns for this layout id to this type.
   */
  @Deprecated
  public static FragmentReaderIntroBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentReaderIntroBinding)bind(component, view, R.layout.fragment_reader_intro);
  }
}
