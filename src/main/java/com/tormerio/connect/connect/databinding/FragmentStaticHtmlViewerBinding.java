/*
 * Binds the static HTML viewer layout, a LinearLayout root holding one WebView, and exposes that
 * WebView as staticWebViewer. inflate builds the view tree and passes it to bind. bind looks the
 * WebView up once and throws a NullPointerException naming the resource when it is absent.
 */
package com.tormerio.connect.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormerio.connect.connect.R;

public final class FragmentStaticHtmlViewerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView staticWebViewer;

  private FragmentStaticHtmlViewerBinding(@NonNull LinearLayout rootView,
      @NonNull WebView staticWebViewer) {
    this.rootView = rootView;
    this.staticWebViewer = staticWebViewer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStaticHtmlViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStaticHtmlViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; attaching happens below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_static_html_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStaticHtmlViewerBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, static_web_viewer is the only ID this block can report as missing.
    missingId: {
      id = R.id.static_web_viewer;
      WebView staticWebViewer = ViewBindings.findChildViewById(rootView, id);
      if (staticWebViewer == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed to bind is not a LinearLayout.
      return new FragmentStaticHtmlViewerBinding((LinearLayout) rootView, staticWebViewer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
