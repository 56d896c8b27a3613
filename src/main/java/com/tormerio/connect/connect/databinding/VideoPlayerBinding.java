/*
 * Binds the video_player layout to typed fields under a CoordinatorLayout root: a PlayerView from
 * the ExoPlayer UI library, a video FrameLayout, an app bar with its toolbar and a
 * loading-indicator FrameLayout. Both inflate overloads build the tree and call bind, which
 * resolves the five children by id in a fixed order. The first child that cannot be found ends
 * binding with a NullPointerException carrying its resource name, so a returned binding has every
 * field non-null.
 */
package com.tormerio.connect.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.appbar.AppBarLayout;
import com.tormerio.connect.connect.R;

public final class VideoPlayerBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final FrameLayout videoFrame;

  @NonNull
  public final AppBarLayout videoPlayerAppbar;

  @NonNull
  public final FrameLayout videoPlayerLoadingIndicator;

  @NonNull
  public final Toolbar videoPlayerToolbar;

  /**
   * Reachable only through bind, after all five children are found.
   */
  private VideoPlayerBinding(@NonNull CoordinatorLayout rootView, @NonNull PlayerView playerView,
      @NonNull FrameLayout videoFrame, @NonNull AppBarLayout videoPlayerAppbar,
      @NonNull FrameLayout videoPlayerLoadingIndicator, @NonNull Toolbar videoPlayerToolbar) {
    this.rootView = rootView;
    this.playerView = playerView;
    this.videoFrame = videoFrame;
    this.videoPlayerAppbar = videoPlayerAppbar;
    this.videoPlayerLoadingIndicator = videoPlayerLoadingIndicator;
    this.videoPlayerToolbar = videoPlayerToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent still provides layout params. addView below then
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.video_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoPlayerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block lets every failed check share one exit. id is set before each lookup, so
    // the exit reports the right one.
    missingId: {
      id = R.id.player_view;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.video_frame;
      FrameLayout videoFrame = ViewBindings.findChildViewById(rootView, id);
      if (videoFrame == null) {
        break missingId;
      }

      id = R.id.video_player_appbar;
      AppBarLayout videoPlayerAppbar = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayerAppbar == null) {
        break missingId;
      }

      id = R.id.video_player_loading_indicator;
      FrameLayout videoPlayerLoadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayerLoadingIndicator == null) {
        break missingId;
      }

      id = R.id.video_player_toolbar;
      // The toolbar is searched from the root like every other child, independent of the app bar
      // found above.
      Toolbar videoPlayerToolbar = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayerToolbar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CoordinatorLayout.
      return new VideoPlayerBinding((CoordinatorLayout) rootView, playerView, videoFrame,
          videoPlayerAppbar, videoPlayerLoadingIndicator, videoPlayerToolbar);
    }
    // Example: if the player view and video frame are found but the app bar is not, id is
    // R.id.video_player_appbar and the message ends with package:id/video_player_appbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
