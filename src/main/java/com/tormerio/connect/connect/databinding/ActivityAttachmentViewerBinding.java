/*
 * Binds the attachment viewer layout, whose root must be a CoordinatorLayout, to typed fields for
 * an error text, app bar, loading frame, title, toolbar and a PDFView from the barteksc PDF viewer
 * library. Both inflate overloads lead into bind, which looks up the six children in a fixed order
 * and only then builds the binding, so every public field is non-null on any instance it returns.
 * The first child missing from the hierarchy stops binding with a NullPointerException that
 * carries that child's resource name.
 */
package com.tormerio.connect.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.material.appbar.AppBarLayout;
import com.tormerio.connect.connect.R;

public final class ActivityAttachmentViewerBinding implements ViewBinding {
  /**
   * Returned by getRoot; no public field points at this root, so callers reach it only through
   * that method.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView attachmentErrorView;

  @NonNull
  public final AppBarLayout attachmentViewerAppbar;

  @NonNull
  public final FrameLayout attachmentViewerLoadingIndicator;

  @NonNull
  public final TextView attachmentViewerTitle;

  @NonNull
  public final Toolbar attachmentViewerToolbar;

  /**
   * PDF rendering widget from the barteksc library; bind requires it to be present just like the
   * plain framework views.
   */
  @NonNull
  public final PDFView pdfViewer;

  private ActivityAttachmentViewerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView attachmentErrorView, @NonNull AppBarLayout attachmentViewerAppbar,
      @NonNull FrameLayout attachmentViewerLoadingIndicator,
      @NonNull TextView attachmentViewerTitle, @NonNull Toolbar attachmentViewerToolbar,
      @NonNull PDFView pdfViewer) {
    this.rootView = rootView;
    this.attachmentErrorView = attachmentErrorView;
    this.attachmentViewerAppbar = attachmentViewerAppbar;
    this.attachmentViewerLoadingIndicator = attachmentViewerLoadingIndicator;
    this.attachmentViewerTitle = attachmentViewerTitle;
    this.attachmentViewerToolbar = attachmentViewerToolbar;
    this.pdfViewer = pdfViewer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAttachmentViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAttachmentViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned view is the layout root and not the parent;
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_attachment_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAttachmentViewerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run from attachment_error_view to pdf_viewer. If several views are missing, only the
    // earliest in this order is reported: with both the title and pdf_viewer absent, the message
    // names attachment_viewer_title.
    missingId: {
      id = R.id.attachment_error_view;
      TextView attachmentErrorView = ViewBindings.findChildViewById(rootView, id);
      if (attachmentErrorView == null) {
        break missingId;
      }

      id = R.id.attachment_viewer_appbar;
      AppBarLayout attachmentViewerAppbar = ViewBindings.findChildViewById(rootView, id);
      if (attachmentViewerAppbar == null) {
        break missingId;
      }

      id = R.id.attachment_viewer_loading_indicator;
      FrameLayout attachmentViewerLoadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (attachmentViewerLoadingIndicator == null) {
        break missingId;
      }

      id = R.id.attachment_viewer_title;
      TextView attachmentViewerTitle = ViewBindings.findChildViewById(rootView, id);
      if (attachmentViewerTitle == null) {
        break missingId;
      }

      id = R.id.attachment_viewer_toolbar;
      Toolbar attachmentViewerToolbar = ViewBindings.findChildViewById(rootView, id);
      if (attachmentViewerToolbar == null) {
        break missingId;
      }

      id = R.id.pdf_viewer;
      PDFView pdfViewer = ViewBindings.findChildViewById(rootView, id);
      if (pdfViewer == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup has passed, so a root of the wrong type
      // shows up as ClassCastException only when all six children are present.
      return new ActivityAttachmentViewerBinding((CoordinatorLayout) rootView, attachmentErrorView,
          attachmentViewerAppbar, attachmentViewerLoadingIndicator, attachmentViewerTitle,
          attachmentViewerToolbar, pdfViewer);
    }
    // id still holds the id that failed, and it is turned into its full resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
