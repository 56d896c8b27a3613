/*
 * Binds the content_article_viewer layout, whose root is a NestedScrollView, to typed fields:
 * bookmark and speak ImageViews, a FrameLayout container, and TextViews for published date, sector
 * and header title. inflate builds the tree and calls bind. bind finds six children by id in a
 * fixed order and throws naming the first absent one, so a returned binding has every field set.
 * The scroll view field is the root itself, so rootView and articleViewerNestedScroll hold the
 * same object.
 */
package com.tormerio.connect.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormerio.connect.connect.R;

public final class ContentArticleViewerBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView articleViewerBookmarkMyConnect;

  @NonNull
  public final FrameLayout articleViewerContainer;

  /**
   * Not looked up by id: bind fills it with the root, so calls on it act on the whole layout's
   * scroll view.
   */
  @NonNull
  public final NestedScrollView articleViewerNestedScroll;

  @NonNull
  public final TextView articleViewerPublishedDate;

  @NonNull
  public final TextView articleViewerSector;

  @NonNull
  public final ImageView articleViewerSpeakMyConnect;

  @NonNull
  public final TextView articleViewerTitleInHeader;

  private ContentArticleViewerBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView articleViewerBookmarkMyConnect,
      @NonNull FrameLayout articleViewerContainer,
      @NonNull NestedScrollView articleViewerNestedScroll,
      @NonNull TextView articleViewerPublishedDate, @NonNull TextView articleViewerSector,
      @NonNull ImageView articleViewerSpeakMyConnect,
      @NonNull TextView articleViewerTitleInHeader) {
    this.rootView = rootView;
    this.articleViewerBookmarkMyConnect = articleViewerBookmarkMyConnect;
    this.articleViewerContainer = articleViewerContainer;
    this.articleViewerNestedScroll = articleViewerNestedScroll;
    this.articleViewerPublishedDate = articleViewerPublishedDate;
    this.articleViewerSector = articleViewerSector;
    this.articleViewerSpeakMyConnect = articleViewerSpeakMyConnect;
    this.articleViewerTitleInHeader = articleViewerTitleInHeader;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentArticleViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentArticleViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the NestedScrollView root is returned and not the parent,
    // while the parent still supplies layout params. A true attachToParent then needs parent to be
    // non-null for addView.
    View root = inflater.inflate(R.layout.content_article_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentArticleViewerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run bookmark, container, published date, sector, speak, then title. If both
    // container and title are missing, the error names the container because it is checked first.
    missingId: {
      id = R.id.article_viewer_bookmark_my_connect;
      ImageView articleViewerBookmarkMyConnect = ViewBindings.findChildViewById(rootView, id);
      if (articleViewerBookmarkMyConnect == null) {
        break missingId;
      }

      id = R.id.article_viewer_container;
      FrameLayout articleViewerContainer = ViewBindings.findChildViewById(rootView, id);
      if (articleViewerContainer == null) {
        break missingId;
      }

      // This cast sits between lookups but leaves id unchanged. A root that is not a
      // NestedScrollView throws ClassCastException here, after the bookmark and container were
      // found.
      NestedScrollView articleViewerNestedScroll = (NestedScrollView) rootView;

      id = R.id.article_viewer_published_date;
      TextView articleViewerPublishedDate = ViewBindings.findChildViewById(rootView, id);
      if (articleViewerPublishedDate == null) {
        break missingId;
      }

      id = R.id.article_viewer_sector;
      TextView articleViewerSector = ViewBindings.findChildViewById(rootView, id);
      if (articleViewerSector == null) {
        break missingId;
      }

      id = R.id.article_viewer_speak_my_connect;
      ImageView articleViewerSpeakMyConnect = ViewBindings.findChildViewById(rootView, id);
      if (articleViewerSpeakMyConnect == null) {
        break missingId;
      }

      id = R.id.article_viewer_title_in_header;
      TextView articleViewerTitleInHeader = ViewBindings.findChildViewById(rootView, id);
      if (articleViewerTitleInHeader == null) {
        break missingId;
      }

      // Repeats the root cast above, so it cannot fail once that one has passed.
      return new ContentArticleViewerBinding((NestedScrollView) rootView,
          articleViewerBookmarkMyConnect, articleViewerContainer, articleViewerNestedScroll,
          articleViewerPublishedDate, articleViewerSector, articleViewerSpeakMyConnect,
          articleViewerTitleInHeader);
    }
    // id is the last child id tried. For example, when the date is found but the sector is not, id
    // is article_viewer_sector and the message ends in id/article_viewer_sector.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
