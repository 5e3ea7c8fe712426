/*
 * Abstract binding for the private-video list screen, with the same set of view fields as the
 * novel list: a page-state container, three text actions, an edit label, a RecyclerView, a
 * SwipeRefreshLayout and a selection-count bar. Its two bindable variables are the video list
 * fragment and its view model. The static inflate and bind methods route through ViewDataBinding
 * with one fixed layout id. The concrete subclass implements the setters, and the getters read the
 * protected fields directly.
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

import com.ixneren.freenovelreader.module.home_page.privacy_video.PrivacyVideoListFragment;
import com.ixneren.freenovelreader.module.home_page.privacy_video.PrivacyVideoListViewModel;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

public abstract class PrivacyVideoFragmentListBinding extends ViewDataBinding {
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
  protected PrivacyVideoListFragment mPage;

  @Bindable
  protected PrivacyVideoListViewModel mViewModel;

  /**
   * Stores the views that the concrete subclass has already located; these fields are final, so a
   * binding instance stays tied to one inflated view tree.
   */
  public PrivacyVideoFragmentListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout appPageStateContainer, TextView editText, TextView ivDelete,
      TextView ivExport, TextView ivRename, RecyclerView recyclerView,
      SwipeRefreshLayout refreshLayoutView, QMUIRoundLinearLayout videoSelectNum) {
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
   * Left abstract so the concrete subclass controls how a new fragment marks bindings as pending.
   */
  public abstract void setPage(@Nullable PrivacyVideoListFragment page);

  @Nullable
  public PrivacyVideoListFragment getPage() {
    // Null until setPage is called.
    return mPage;
  }

  /**
   * Left abstract so the concrete subclass controls how a new view model marks bindings as
   * pending.
   */
  public abstract void setViewModel(@Nullable PrivacyVideoListViewModel viewModel);

  @Nullable
  public PrivacyVideoListViewModel getViewModel() {
    // Null until setViewModel is called.
    return mViewModel;
  }

  @NonNull
  public static PrivacyVideoFragmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component and forwards to the overload that takes an explicit
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PrivacyVideoFragmentListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same forwarding, producing a view that is not attached to any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static PrivacyVideoFragmentListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PrivacyVideoFragmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Keep this layout id identical in the two inflate overloads and in bind.
    return ViewDataBinding.<PrivacyVideoFragmentListBinding>inflateInternal(inflater, 2131559107, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PrivacyVideoFragmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent with attachToRoot false means the caller is responsible for placing
    // the returned root view.
    return ViewDataBinding.<PrivacyVideoFragmentListBinding>inflateInternal(inflater, 2131559107, null, false, component);
  }

  @Deprecated
  public static PrivacyVideoFragmentListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated view by checking it against the same layout id used for inflation.
    return (PrivacyVideoFragmentListBinding)bind(component, view, 2131559107);
  }
}
