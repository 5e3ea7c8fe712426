/*
 * Typed access to the five id-bearing views of dialog_rename_layout and the static ways to obtain
 * it. The constructor copies the views found by the implementation into final public fields, so
 * callers work on those views directly. Inflation goes through ViewDataBinding.inflateInternal
 * with this layout's id, and bind wraps an already inflated root; the overloads without a
 * component use DataBindingUtil's default component.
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
 * Holds the views of the rename dialog: the name field, its counter, confirm and close.
 */
public abstract class DialogRenameLayoutBinding extends ViewDataBinding {
  /**
   * The only EditText in this binding; the implementation casts slot 1 to it, so a different view
   * type under this id would fail with ClassCastException during construction.
   */
  @NonNull
  public final android.widget.EditText content;

  @NonNull
  public final android.widget.TextView dialogClose;

  @NonNull
  public final android.widget.TextView dialogNotarize;

  @NonNull
  public final android.widget.ImageView ivCancel;

  @NonNull
  public final android.widget.TextView textCounter;

  /**
   * View arguments come in the same order as slots 1 to 5 in the implementation's id table.
   */
  protected DialogRenameLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.EditText content,
      android.widget.TextView dialogClose,
      android.widget.TextView dialogNotarize,
      android.widget.ImageView ivCancel,
      android.widget.TextView textCounter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.dialogClose = dialogClose;
    this.dialogNotarize = dialogNotarize;
    this.ivCancel = ivCancel;
    this.textCounter = textCounter;
  }

  @NonNull
  public static DialogRenameLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRenameLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Both overloads that take root and attachToRoot end here; the single-argument and
    // component-only overloads inflate with no parent and never attach.
    return ViewDataBinding.<DialogRenameLayoutBinding>inflateInternal(inflater, R.layout.dialog_rename_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRenameLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRenameLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogRenameLayoutBinding>inflateInternal(inflater, R.layout.dialog_rename_layout, null, false, component);
  }

  public static DialogRenameLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRenameLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds when view is the root of this layout, since the lookup is keyed by
    // R.layout.dialog_rename_layout.
    return (DialogRenameLayoutBinding)bind(component, view, R.layout.dialog_rename_layout);
  }
}
