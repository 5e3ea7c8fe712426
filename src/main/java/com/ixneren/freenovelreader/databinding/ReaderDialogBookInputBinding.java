/*
 * Abstract binding for a dialog layout with a background frame, a close icon and two text actions.
 * It declares no bindable variables, so it only carries view references. The static inflate and
 * bind methods call the ViewDataBinding helpers with one fixed layout id, and a concrete subclass
 * supplies the view lookup.
 */
package com.ixneren.freenovelreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ReaderDialogBookInputBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bgFl;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView getNowTv;

  @NonNull
  public final TextView watchAdTv;

  /**
   * Receives the four views the subclass located and keeps them in final fields for the dialog
   * code to attach listeners to.
   */
  public ReaderDialogBookInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bgFl, ImageView closeIv, TextView getNowTv, TextView watchAdTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgFl = bgFl;
    this.closeIv = closeIv;
    this.getNowTv = getNowTv;
    this.watchAdTv = watchAdTv;
  }

  @NonNull
  public static ReaderDialogBookInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component and forwards to the four-argument inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ReaderDialogBookInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component; the root view returned has no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ReaderDialogBookInputBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ReaderDialogBookInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This layout id has to match the one in the other inflate overload and in bind.
    return ViewDataBinding.<ReaderDialogBookInputBinding>inflateInternal(inflater, 2131559138, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ReaderDialogBookInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent with attachToRoot false returns a detached root, which suits content
    // handed to a dialog.
    return ViewDataBinding.<ReaderDialogBookInputBinding>inflateInternal(inflater, 2131559138, null, false, component);
  }

  @Deprecated
  public static ReaderDialogBookInputBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view, checking it against the same layout id.
    return (ReaderDialogBookInputBinding)bind(component, view, 2131559138);
  }
}
