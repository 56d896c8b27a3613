/*
 * Binds the article webview cell layout, which holds an error text view, a loading indicator and a
 * WebView inside a ConstraintLayout root. inflate creates the tree and hands it to bind. bind
 * resolves the three children by id and returns a binding, or throws a NullPointerException naming
 * the first one not found.
 */
package com.tormerio.connect.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.ContentFrameLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormerio.connect.connect.R;

/**
 * A view binding representing the {@code article_webview_cell} layout file.
 * <p>
 * Library ViewBinding users should not instantiate this class directly. Instead, use
 * {@link #inflate(LayoutInflater)}, {@link #inflate(LayoutInflater, ViewGroup, boolean)}, or
 * {@link #bind(View)}.
 */
@SuppressWarnings("JavadocReference")
public final class ArticleWebviewCellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView htmlviewErrorView;

  @NonNull
  public final ContentFrameLayout htmlviewLoadingIndicator;

  @NonNull
  public final WebView webviewHtml;

  /**
   * Reached only from bind after all three children were found, so none of the stored child fields
   * is null.
   */
  private ArticleWebviewCellBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView htmlviewErrorView,
      @NonNull ContentFrameLayout htmlviewLoadingIndicator, @NonNull WebView webviewHtml) {
    this.rootView = rootView;
    this.htmlviewErrorView = htmlviewErrorView;
    this.htmlviewLoadingIndicator = htmlviewLoadingIndicator;
    this.webviewHtml = webviewHtml;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleWebviewCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleWebviewCellBinding inflate(@NonNull LayoutInflater inflater,
      @SuppressWarnings("RedundantSuppression") @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the new view detached during inflation while still using the parent for
    // layout parameters; the flag below controls attachment, and true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.article_webview_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleWebviewCellBinding bind(@NonNull View rootView) {
    int id;
    // A break from this labeled block skips construction with id still set to the missing view,
    // checked in the order error view, loading indicator, WebView.
    missingId: {
      id = R.id.htmlview_error_view;
      TextView htmlviewErrorView = ViewBindings.findChildViewById(rootView, id);
      if (htmlviewErrorView == null) {
        break missingId;
      }

      id = R.id.htmlview_loading_indicator;
      ContentFrameLayout htmlviewLoadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (htmlviewLoadingIndicator == null) {
        break missingId;
      }

      id = R.id.webview_html;
      WebView webviewHtml = ViewBindings.findChildViewById(rootView, id);
      if (webviewHtml == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a ConstraintLayout.
      return new ArticleWebviewCellBinding((ConstraintLayout) rootView, htmlviewErrorView,
          htmlviewLoadingIndicator, webviewHtml);
    }
    // Converts the numeric id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
