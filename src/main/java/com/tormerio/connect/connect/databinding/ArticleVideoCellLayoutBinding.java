/*
 * Binds the article video cell layout, a ConstraintLayout holding an image inside a card, a retry
 * button, a progress indicator, a play button and a placeholder image. The inflate overloads build
 * the tree from the layout resource and pass the root to bind. bind looks up the six children in a
 * fixed order and keeps them in final public fields. The first child that cannot be found ends the
 * lookup and raises a NullPointerException carrying that child's resource name; otherwise the
 * constructor receives all six and the root together.
 */
package com.tormerio.connect.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormerio.connect.connect.R;

/**
 * A view binding representing the {@code article_video_cell_layout} layout file.
 * <p>
 * Library ViewBinding users should not instantiate this class directly. Instead, use
 * {@link #inflate(LayoutInflater)}, {@link #inflate(LayoutInflater, ViewGroup, boolean)}, or
 * {@link #bind(View)}.
 */
@SuppressWarnings("JavadocReference")
public final class ArticleVideoCellLayoutBinding implements ViewBinding {
  /**
   * Private, so the root is reached only through getRoot, which returns it as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView articleDocumentImage;

  @NonNull
  public final CardView articleDocumentImageCard;

  @NonNull
  public final ImageButton articleDocumentImageRetry;

  @NonNull
  public final ProgressBar articleImageWaitingIndicator;

  @NonNull
  public final ImageButton articleVideoPlayBtn;

  @NonNull
  public final ImageView videoPlaceholder;

  /**
   * Private: instances come only from bind, which has already checked each child view for null.
   */
  private ArticleVideoCellLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView articleDocumentImage, @NonNull CardView articleDocumentImageCard,
      @NonNull ImageButton articleDocumentImageRetry,
      @NonNull ProgressBar articleImageWaitingIndicator, @NonNull ImageButton articleVideoPlayBtn,
      @NonNull ImageView videoPlaceholder) {
    this.rootView = rootView;
    this.articleDocumentImage = articleDocumentImage;
    this.articleDocumentImageCard = articleDocumentImageCard;
    this.articleDocumentImageRetry = articleDocumentImageRetry;
    this.articleImageWaitingIndicator = articleImageWaitingIndicator;
    this.articleVideoPlayBtn = articleVideoPlayBtn;
    this.videoPlaceholder = videoPlaceholder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleVideoCellLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment, so the root carries no
    // parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleVideoCellLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @SuppressWarnings("RedundantSuppression") @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false and attached manually below, so the returned root is the
    // layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.article_video_cell_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleVideoCellLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run top to bottom and each assigns id first. For example, if
    // article_image_waiting_indicator is absent, the first three succeed, the fourth breaks out,
    // and the error names article_image_waiting_indicator.
    missingId: {
      id = R.id.article_document_image;
      ImageView articleDocumentImage = ViewBindings.findChildViewById(rootView, id);
      if (articleDocumentImage == null) {
        break missingId;
      }

      id = R.id.article_document_image_card;
      CardView articleDocumentImageCard = ViewBindings.findChildViewById(rootView, id);
      if (articleDocumentImageCard == null) {
        break missingId;
      }

      id = R.id.article_document_image_retry;
      ImageButton articleDocumentImageRetry = ViewBindings.findChildViewById(rootView, id);
      if (articleDocumentImageRetry == null) {
        break missingId;
      }

      id = R.id.article_image_waiting_indicator;
      ProgressBar articleImageWaitingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (articleImageWaitingIndicator == null) {
        break missingId;
      }

      id = R.id.article_video_play_btn;
      ImageButton articleVideoPlayBtn = ViewBindings.findChildViewById(rootView, id);
      if (articleVideoPlayBtn == null) {
        break missingId;
      }

      id = R.id.video_placeholder;
      ImageView videoPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (videoPlaceholder == null) {
        break missingId;
      }

      return new ArticleVideoCellLayoutBinding((ConstraintLayout) rootView, articleDocumentImage,
          articleDocumentImageCard, articleDocumentImageRetry, articleImageWaitingIndicator,
          articleVideoPlayBtn, videoPlaceholder);
    }
    // Reached only through a break, so id is always the id of a view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
