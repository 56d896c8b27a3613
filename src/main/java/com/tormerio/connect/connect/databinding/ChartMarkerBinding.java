/*
 * Binds the chart_marker layout, a LinearLayout root with a top and a bottom TextView, to typed
 * fields; bind checks both children by id and throws naming the first one missing.
 */
package com.tormerio.connect.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormerio.connect.connect.R;

public final class ChartMarkerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bottomTextViewContent;

  @NonNull
  public final TextView topTextViewContent;

  private ChartMarkerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bottomTextViewContent, @NonNull TextView topTextViewContent) {
    this.rootView = rootView;
    this.bottomTextViewContent = bottomTextViewContent;
    this.topTextViewContent = topTextViewContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChartMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChartMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the LinearLayout root for bind;
    // attaching happens below and then needs a non-null parent.
    View root = inflater.inflate(R.layout.chart_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChartMarkerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // bottom_text_view_content is checked first, so if both views are missing the message names
      // it rather than top_text_view_content.
      id = R.id.bottom_text_view_content;
      TextView bottomTextViewContent = ViewBindings.findChildViewById(rootView, id);
      if (bottomTextViewContent == null) {
        break missingId;
      }

      id = R.id.top_text_view_content;
      TextView topTextViewContent = ViewBindings.findChildViewById(rootView, id);
      if (topTextViewContent == null) {
        break missingId;
      }

      return new ChartMarkerBinding((LinearLayout) rootView, bottomTextViewContent,
          topTextViewContent);
    }
    // id still holds the id that failed; getResourceName turns it into its full resource name and
    // throws Resources.NotFoundException if it has none.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
