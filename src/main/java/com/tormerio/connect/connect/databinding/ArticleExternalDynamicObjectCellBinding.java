/*
 * Binds an article external dynamic object cell: a FrameLayout root holding a WebView, a
 * LinearLayout container, an error text view, a ContentFrameLayout loading indicator and a
 * teableauView text view. inflate creates the cell and passes its root to bind. bind looks up five
 * children by id and takes edoFrame straight from the root, so the root is exposed both through
 * getRoot and as edoFrame. It returns only when every lookup succeeds and throws otherwise.
 */
package com.tormerio.connect.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.ContentFrameLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormerio.connect.connect.R;

public final class ArticleExternalDynamicObjectCellBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WebView dynamicObjectWebview;

  @NonNull
  public final LinearLayout edoContainer;

  /**
   * Same object as the root view; it is never looked up by id.
   */
  @NonNull
  public final FrameLayout edoFrame;

  @NonNull
  public final TextView edoHtmlviewErrorView;

  @NonNull
  public final ContentFrameLayout edoHtmlviewLoadingIndicator;

  @NonNull
  public final TextView teableauView;

  private ArticleExternalDynamicObjectCellBinding(@NonNull FrameLayout rootView,
      @NonNull WebView dynamicObjectWebview, @NonNull LinearLayout edoContainer,
      @NonNull FrameLayout edoFrame, @NonNull TextView edoHtmlviewErrorView,
      @NonNull ContentFrameLayout edoHtmlviewLoadingIndicator, @NonNull TextView teableauView) {
    this.rootView = rootView;
    this.dynamicObjectWebview = dynamicObjectWebview;
    this.edoContainer = edoContainer;
    this.edoFrame = edoFrame;
    this.edoHtmlviewErrorView = edoHtmlviewErrorView;
    this.edoHtmlviewLoadingIndicator = edoHtmlviewLoadingIndicator;
    this.teableauView = teableauView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleExternalDynamicObjectCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleExternalDynamicObjectCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The cell is inflated unattached so its own root is returned; attaching afterwards requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.article_external_dynamic_object_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleExternalDynamicObjectCellBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.dynamic_object_webview;
      WebView dynamicObjectWebview = ViewBindings.findChildViewById(rootView, id);
      if (dynamicObjectWebview == null) {
        break missingId;
      }

      id = R.id.edo_container;
      LinearLayout edoContainer = ViewBindings.findChildViewById(rootView, id);
      if (edoContainer == null) {
        break missingId;
      }

      // Assigned from the root between lookups, so unlike the other fields it cannot hit the
      // missing-id path. The cast throws ClassCastException if the root is not a FrameLayout, and
      // this happens only after the first two children were found.
      FrameLayout edoFrame = (FrameLayout) rootView;

      id = R.id.edo_htmlview_error_view;
      TextView edoHtmlviewErrorView = ViewBindings.findChildViewById(rootView, id);
      if (edoHtmlviewErrorView == null) {
        break missingId;
      }

      id = R.id.edo_htmlview_loading_indicator;
      // The view with this id must be a ContentFrameLayout or a subclass, or the assignment throws
      // ClassCastException.
      ContentFrameLayout edoHtmlviewLoadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (edoHtmlviewLoadingIndicator == null) {
        break missingId;
      }

      id = R.id.teableau_view;
      TextView teableauView = ViewBindings.findChildViewById(rootView, id);
      if (teableauView == null) {
        break missingId;
      }

      return new ArticleExternalDynamicObjectCellBinding((FrameLayout) rootView,
          dynamicObjectWebview, edoContainer, edoFrame, edoHtmlviewErrorView,
          edoHtmlviewLoadingIndicator, teableauView);
    }
    // Reports only the first id that failed. For example, it names edo_htmlview_error_view when
    // the webview and container were found but the error view was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
