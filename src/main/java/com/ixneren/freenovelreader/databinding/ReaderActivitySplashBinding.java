/*
 * Abstract binding for the splash activity layout. It exposes a progress bar, a text view for the
 * progress number and a frame that hosts the splash ad, and it has no bindable variables. The
 * static inflate and bind methods resolve through ViewDataBinding with one fixed layout id, and
 * the concrete subclass supplies the view lookup and the empty binding logic.
 */
package com.ixneren.freenovelreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ReaderActivitySplashBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView prossNum;

  @NonNull
  public final FrameLayout splashAdContainer;

  /**
   * Takes the three views the subclass located; because the layout declares no variables, these
   * fields are the binding's only state beyond what the superclass holds.
   */
  public ReaderActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, TextView prossNum, FrameLayout splashAdContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.prossNum = prossNum;
    this.splashAdContainer = splashAdContainer;
  }

  @NonNull
  public static ReaderActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ReaderActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component; the returned root has no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ReaderActivitySplashBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ReaderActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This layout id must match the one used by the other inflate overload and by bind.
    return ViewDataBinding.<ReaderActivitySplashBinding>inflateInternal(inflater, 2131559136, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ReaderActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root view.
    return ViewDataBinding.<ReaderActivitySplashBinding>inflateInternal(inflater, 2131559136, null, false, component);
  }

  @Deprecated
  public static ReaderActivitySplashBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view, using the same layout id as inflation.
    return (ReaderActivitySplashBinding)bind(component, view, 2131559136);
  }
}
