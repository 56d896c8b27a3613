package com.tormerio.connect.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormerio.connect.connect.R;

/**
 * The type Article image cell layout binding.
 */
public final class ArticleImageCellLayoutBinding implements ViewBinding {
  /**
   * bind casts the given view to this type, so the layout's top element must be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The Article document image.
   */
  @NonNull
  public final ImageView articleDocumentImage;

  /**
   * The Article document image card.
   */
  @NonNull
  public final CardView articleDocumentImageCard;

  /**
   * The Article document image retry.
   */
  @NonNull
  public final ImageButton articleDocumentImageRetry;

  /**
   * The Article image description.
   */
  @NonNull
  public final TextView articleImageDescription;

  /**
   * The Article image source.
   */
  @NonNull
  public final TextView articleImageSource;

  /**
   * The Article image waiting indicator.
   */
  @NonNull
  public final ProgressBar articleImageWaitingIndicator;

  /**
   * Called only from bind, after every view has been null-checked. The two TextView arguments can
   * be swapped without a compile error.
   */
  private ArticleImageCellLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView articleDocumentImage,
      @NonNull CardView articleDocumentImageCard,
      @NonNull ImageButton articleDocumentImageRetry,
      @NonNull TextView articleImageDescription, @NonNull TextView articleImageSource,
      @NonNull ProgressBar articleImageWaitingIndicator) {
    this.rootView = rootView;
    this.articleDocumentImage = articleDocumentImage;
    this.articleDocumentImageCard = articleDocumentImageCard;
    this.articleDocumentImageRetry = articleDocumentImageRetry;
    this.articleImageDescription = articleImageDescription;
    this.articleImageSource = articleImageSource;
    this.articleImageWaitingIndicator = articleImageWaitingIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate article image cell layout binding.
   *
   * @param inflater the inflater
   * @return the article image cell layout binding
   */
  @NonNull
  public static ArticleImageCellLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate article image cell layout binding.
   *
   * @param inflater the inflater
   * @param parent   the parent
   * @param attachToParent the attach to parent
   * @return the article image cell layout binding
   */
  @NonNull
  public static ArticleImageCellLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters, and attaching is done below. This way the
    // returned root is the layout itself, never the parent. A null parent with attachToParent true
    // throws at addView.
    View root = inflater.inflate(R.layout.article_image_cell_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If a view is missing, this throws after the root has already been added to parent.
    return bind(root);
  }

  /**
   * Bind article image cell layout binding.
   *
   * @param rootView the root view
   * @return the article image cell layout binding
   */
  @NonNull
  public static ArticleImageCellLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The lookup order decides which id gets reported when several views are missing.
    missingId: {
      id = R.id.article_document_image;
      // A view with this id but of another class throws a ClassCastException instead of breaking
      // out.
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

      id = R.id.article_image_description;
      TextView articleImageDescription = ViewBindings.findChildViewById(rootView, id);
      if (articleImageDescription == null) {
        break missingId;
      }

      id = R.id.article_image_source;
      TextView articleImageSource = ViewBindings.findChildViewById(rootView, id);
      if (articleImageSource == null) {
        break missingId;
      }

      id = R.id.article_image_waiting_indicator;
      ProgressBar articleImageWaitingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (articleImageWaitingIndicator == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The rootView cast runs last.
      return new ArticleImageCellLayoutBinding((ConstraintLayout) rootView, articleDocumentImage,
          articleDocumentImageCard, articleDocumentImageRetry, articleImageDescription,
          articleImageSource, articleImageWaitingIndicator);
    }
    // Reached only through a break. The resource name has the form "package:id/entry".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
