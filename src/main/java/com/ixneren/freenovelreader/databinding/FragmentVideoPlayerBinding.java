/*
 * Gives typed access to the fragment_video_player layout: its PlayerView and two bindable
 * variables, the VideoPlayerActivity page and its VideoPlayerViewModel. The getters return the
 * protected fields as they stand. The abstract setters are implemented by the concrete subclass,
 * which also raises a dirty bit and notifies property listeners. Static inflate and bind methods
 * pass R.layout.fragment_video_player to the data binding library, and through the
 * default-component overloads every route ends in inflateInternal or bind.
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
 * Holds the player view of the video player screen.
 */
public abstract class FragmentVideoPlayerBinding extends ViewDataBinding {
  /**
   * Final, and set once by the constructor from the view the subclass found by id in the layout.
   */
  @NonNull
  public final androidx.media3.ui.PlayerView playerView;

  /**
   * Written by the subclass's setPage, which also raises bit 0x1 and notifies listeners of
   * property 18.
   */
  @Bindable
  protected com.ixneren.freenovelreader.module.home_page.privacy_video.video_player.VideoPlayerActivity mPage;

  /**
   * Written by the subclass's setViewModel, which raises bit 0x2 and notifies listeners of
   * property 23.
   */
  @Bindable
  protected com.ixneren.freenovelreader.module.home_page.privacy_video.video_player.VideoPlayerViewModel mViewModel;

  /**
   * The subclass finds the PlayerView in slot 1 of its bindings array and hands it in together
   * with its observed-field count.
   */
  protected FragmentVideoPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.media3.ui.PlayerView playerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playerView = playerView;
  }

  /**
   * The subclass stores the value, marks it dirty, notifies property 18 and schedules a rebind, in
   * that order.
   */
  public abstract void setPage(@Nullable com.ixneren.freenovelreader.module.home_page.privacy_video.video_player.VideoPlayerActivity page);

  /**
   * Returns null until setPage has been given a value.
   */
  @Nullable
  public com.ixneren.freenovelreader.module.home_page.privacy_video.video_player.VideoPlayerActivity getPage() {
    return mPage;
  }

  /**
   * The subclass follows the same steps as setPage, using bit 0x2 and property 23.
   */
  public abstract void setViewModel(@Nullable com.ixneren.freenovelreader.module.home_page.privacy_video.video_player.VideoPlayerViewModel viewModel);

  /**
   * Returns null until setViewModel has been given a value.
   */
  @Nullable
  public com.ixneren.freenovelreader.module.home_page.privacy_video.video_player.VideoPlayerViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * attachToRoot true adds the inflated root to root. With false, root only lends layout
   * parameters, and a null root lends none.
   */
  @NonNull
  public static FragmentVideoPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideoPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentVideoPlayerBinding>inflateInternal(inflater, R.layout.fragment_video_player, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root has no layout parameters until it is attached
   * somewhere.
   */
  @NonNull
  public static FragmentVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideoPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentVideoPlayerBinding>inflateInternal(inflater, R.layout.fragment_video_player, null, false, component);
  }

  /**
   * Binds a view tree already inflated from fragment_video_player, using the default component.
   */
  public static FragmentVideoPlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVideoPlayerBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentVideoPlayerBinding)bind(component, view, R.layout.fragment_video_player);
  }
}
