/*
 * Binds the security_alert_cell_layout: a LinearLayout holding a city text, a time-frame text and
 * an included header layout. bind looks up the city text, the header and the time-frame text in
 * that order. It wraps the header's root in an AlertHeaderCellLayoutBinding, so callers reach the
 * header's views through the nested header field. A missing child stops bind with an exception
 * naming its id.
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

public final class SecurityAlertCellLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cityText;

  @NonNull
  public final AlertHeaderCellLayoutBinding header;

  @NonNull
  public final TextView timeFrameText;

  private SecurityAlertCellLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cityText, @NonNull AlertHeaderCellLayoutBinding header,
      @NonNull TextView timeFrameText) {
    this.rootView = rootView;
    this.cityText = cityText;
    this.header = header;
    this.timeFrameText = timeFrameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SecurityAlertCellLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SecurityAlertCellLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. addView below attaches when asked, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.security_alert_cell_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SecurityAlertCellLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cityText;
      TextView cityText = ViewBindings.findChildViewById(rootView, id);
      if (cityText == null) {
        break missingId;
      }

      id = R.id.header;
      // Fetched as a plain View because it is an included layout root. Its typed access comes from
      // the nested binding built next.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // This nested bind runs before timeFrameText is checked. If timeFrameText is missing, the
      // header binding is already built and is simply dropped when the exception is thrown.
      AlertHeaderCellLayoutBinding binding_header = AlertHeaderCellLayoutBinding.bind(header);

      id = R.id.timeFrameText;
      TextView timeFrameText = ViewBindings.findChildViewById(rootView, id);
      if (timeFrameText == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new SecurityAlertCellLayoutBinding((LinearLayout) rootView, cityText, binding_header,
          timeFrameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
