/*
 * Abstract binding for the fragment_external_dialog layout. A concrete subclass receives the three
 * views in its constructor, and they are kept as final public fields. Only the subclass implements
 * setPage and setViewModel, so it decides how a new value leads to a rebind. The getters just
 * return the protected fields that the subclass writes. Callers get an instance from a static
 * method: inflate builds a new view tree from the layout, and bind wraps a tree that already
 * exists.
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
 * Holds the views of the all-files-access dialog: close, the guide text and the open-settings button.
 */
public abstract class FragmentExternalDialogBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView btnOpen;

  @NonNull
  public final android.widget.ImageView ivClose;

  @NonNull
  public final android.widget.TextView tvGuide;

  /**
   * Written by the subclass's setPage; getPage returns whatever was last stored here, which is
   * null before any assignment.
   */
  @Bindable
  protected com.ixneren.freenovelreader.module.external_dialog.ExternalDialogActivity mPage;

  @Bindable
  protected com.ixneren.freenovelreader.module.external_dialog.ExternalDialogViewModel mViewModel;

  /**
   * _localFieldCount goes straight to the base class, and the view arguments are stored exactly as
   * the subclass passes them.
   */
  protected FragmentExternalDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView btnOpen,
      android.widget.ImageView ivClose,
      android.widget.TextView tvGuide) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOpen = btnOpen;
    this.ivClose = ivClose;
    this.tvGuide = tvGuide;
  }

  public abstract void setPage(@Nullable com.ixneren.freenovelreader.module.external_dialog.ExternalDialogActivity page);

  @Nullable
  public com.ixneren.freenovelreader.module.external_dialog.ExternalDialogActivity getPage() {
    return mPage;
  }

  public abstract void setViewModel(@Nullable com.ixneren.freenovelreader.module.external_dialog.ExternalDialogViewModel viewModel);

  @Nullable
  public com.ixneren.freenovelreader.module.external_dialog.ExternalDialogViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentExternalDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component, which is null unless one was set for the
    // whole app.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentExternalDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When root is given and attachToRoot is false, root only supplies layout parameters and the
    // new view is left unattached.
    return ViewDataBinding.<FragmentExternalDialogBinding>inflateInternal(inflater, R.layout.fragment_external_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentExternalDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentExternalDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent, so layout attributes on the layout's root element have no parent to apply
    // to.
    return ViewDataBinding.<FragmentExternalDialogBinding>inflateInternal(inflater, R.layout.fragment_external_dialog, null, false, component);
  }

  public static FragmentExternalDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentExternalDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves the binding for this layout id, and the cast narrows it to this type.
    return (FragmentExternalDialogBinding)bind(component, view, R.layout.fragment_external_dialog);
  }
}
