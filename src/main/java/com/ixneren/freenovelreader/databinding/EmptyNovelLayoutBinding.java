/*
 * Gives typed entry points for the empty_novel_layout binding through inflate and bind overloads.
 * Each overload ends in a ViewDataBinding call with R.layout.empty_novel_layout. The overloads
 * that take no component hand DataBindingUtil.getDefaultComponent() to their deprecated
 * counterparts. No views or variables are exposed, so the root is the only thing a caller
 * receives.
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
 * The binding of empty_novel_layout, which no screen of the app inflates.
 */
public abstract class EmptyNovelLayoutBinding extends ViewDataBinding {
  /**
   * EmptyNovelLayoutBindingImpl passes 0 here because it has no observable values.
   */
  protected EmptyNovelLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static EmptyNovelLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Routes through the deprecated overload so the default component reaches the same
    // inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmptyNovelLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the root to the parent; false uses the parent only for layout params.
    return ViewDataBinding.<EmptyNovelLayoutBinding>inflateInternal(inflater, R.layout.empty_novel_layout, root, attachToRoot, component);
  }

  @NonNull
  public static EmptyNovelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmptyNovelLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attachment: the caller receives a detached root and must add it to a view
    // tree.
    return ViewDataBinding.<EmptyNovelLayoutBinding>inflateInternal(inflater, R.layout.empty_novel_layout, null, false, component);
  }

  public static EmptyNovelLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EmptyNovelLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding tied to a view inflated from empty_novel_layout, creating one if needed,
    // and casts it to this type.
    return (EmptyNovelLayoutBinding)bind(component, view, R.layout.empty_novel_layout);
  }
}
