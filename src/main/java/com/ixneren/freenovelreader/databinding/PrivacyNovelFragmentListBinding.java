/*
 * Abstract binding for the private-novel list screen, holding typed references to the page-state
 * container, the three text actions, the edit label, the RecyclerView, the SwipeRefreshLayout and
 * the selection-count bar. It also carries two bindable variables, the list fragment and its view
 * model. Callers get an instance through the static inflate or bind methods, which all funnel into
 * the ViewDataBinding helpers with one fixed layout id. The concrete subclass implements the two
 * setters, while the getters only read the protected fields.
 */
package com.ixneren.freenovelreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixneren.freenovelreader.module.home_page.privacy_novel.PrivacyNovelListFragment;
import com.ixneren.freenovelreader.module.home_page.privacy_novel.PrivacyNovelListViewModel;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

public abstract class PrivacyNovelFragmentListBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout appPageStateContainer;

  @NonNull
  public final TextView editText;

  @NonNull
  public final TextView ivDelete;

  @NonNull
  public final TextView ivExport;

  @NonNull
  public final TextView ivRename;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayoutView;

  @NonNull
  public final QMUIRoundLinearLayout videoSelectNum;

  @Bindable
  protected PrivacyNovelListFragment mPage;

  @Bindable
  protected PrivacyNovelListViewModel mViewModel;

  /**
   * The concrete subclass locates each view and passes it in here, so every final field is set
   * once and never reassigned; the superclass keeps the component, the root view and the count of
   * observed local fields.
   */
  public PrivacyNovelFragmentListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout appPageStateContainer, TextView editText, TextView ivDelete, TextView ivExport,
      TextView ivRename, RecyclerView recyclerView, SwipeRefreshLayout refreshLayoutView,
      QMUIRoundLinearLayout videoSelectNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appPageStateContainer = appPageStateContainer;
    this.editText = editText;
    this.ivDelete = ivDelete;
    this.ivExport = ivExport;
    this.ivRename = ivRename;
    this.recyclerView = recyclerView;
    this.refreshLayoutView = refreshLayoutView;
    this.videoSelectNum = videoSelectNum;
  }

  /**
   * Abstract so the concrete subclass decides how storing the fragment affects its pending
   * bindings.
   */
  public abstract void setPage(@Nullable PrivacyNovelListFragment page);

  @Nullable
  public PrivacyNovelListFragment getPage() {
    // Returns null until setPage has stored a fragment.
    return mPage;
  }

  public abstract void setViewModel(@Nullable PrivacyNovelListViewModel viewModel);

  @Nullable
  public PrivacyNovelListViewModel getViewModel() {
    // Returns null until setViewModel has stored a view model.
    return mViewModel;
  }

  @NonNull
  public static PrivacyNovelFragmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PrivacyNovelFragmentListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same delegation, but the resulting view is not given a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static PrivacyNovelFragmentListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PrivacyNovelFragmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The same layout id appears in all three component-taking factories, so they stay consistent
    // only if they agree on it.
    return ViewDataBinding.<PrivacyNovelFragmentListBinding>inflateInternal(inflater, 2131559106, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PrivacyNovelFragmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached view that the caller must add to a
    // container itself.
    return ViewDataBinding.<PrivacyNovelFragmentListBinding>inflateInternal(inflater, 2131559106, null, false, component);
  }

  @Deprecated
  public static PrivacyNovelFragmentListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which layout the existing view must have come from.
    return (PrivacyNovelFragmentListBinding)bind(component, view, 2131559106);
  }
}
