/*
 * Holds typed references to the views of the saved_query_holder layout: a LinearLayout root, an
 * inner LinearLayout, a short label, a line chart, three month labels and three auto-resizing
 * value texts. Both inflate overloads end in bind. bind looks up each child by resource id in a
 * fixed order. It then either builds the holder through the private constructor or throws, naming
 * the first id it could not find. Callers read the final public fields directly instead of
 * searching the view tree again.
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

import com.github.mikephil.charting.charts.LineChart;
import com.tormerio.connect.connect.R;
import com.tormerio.connect.connect.activities.AutoResizeTextView;

public final class SavedQueryHolderBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the return type to LinearLayout
   * so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout additionalInfo;

  @NonNull
  public final TextView shortLabel;

  @NonNull
  public final LineChart sparklineSimpleChart;

  @NonNull
  public final TextView txtMonth1;

  @NonNull
  public final TextView txtMonth2;

  @NonNull
  public final TextView txtMonth3;

  @NonNull
  public final AutoResizeTextView txtMonthValue1;

  @NonNull
  public final AutoResizeTextView txtMonthValue2;

  @NonNull
  public final AutoResizeTextView txtMonthValue3;

  private SavedQueryHolderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout additionalInfo, @NonNull TextView shortLabel,
      @NonNull LineChart sparklineSimpleChart, @NonNull TextView txtMonth1,
      @NonNull TextView txtMonth2, @NonNull TextView txtMonth3,
      @NonNull AutoResizeTextView txtMonthValue1, @NonNull AutoResizeTextView txtMonthValue2,
      @NonNull AutoResizeTextView txtMonthValue3) {
    this.rootView = rootView;
    this.additionalInfo = additionalInfo;
    this.shortLabel = shortLabel;
    this.sparklineSimpleChart = sparklineSimpleChart;
    this.txtMonth1 = txtMonth1;
    this.txtMonth2 = txtMonth2;
    this.txtMonth3 = txtMonth3;
    this.txtMonthValue1 = txtMonthValue1;
    this.txtMonthValue2 = txtMonthValue2;
    this.txtMonthValue3 = txtMonthValue3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SavedQueryHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SavedQueryHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches here, and the parent only supplies layout params. Attaching
    // is done by addView below, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.saved_query_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SavedQueryHolderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // For example, if txt_month2 is absent, id still holds R.id.txt_month2 when the break fires.
    // The remaining lookups are skipped, and the exception below names that id.
    missingId: {
      id = R.id.additional_info;
      LinearLayout additionalInfo = ViewBindings.findChildViewById(rootView, id);
      if (additionalInfo == null) {
        break missingId;
      }

      id = R.id.short_label;
      TextView shortLabel = ViewBindings.findChildViewById(rootView, id);
      if (shortLabel == null) {
        break missingId;
      }

      id = R.id.sparkline_simple_chart;
      LineChart sparklineSimpleChart = ViewBindings.findChildViewById(rootView, id);
      if (sparklineSimpleChart == null) {
        break missingId;
      }

      id = R.id.txt_month1;
      TextView txtMonth1 = ViewBindings.findChildViewById(rootView, id);
      if (txtMonth1 == null) {
        break missingId;
      }

      id = R.id.txt_month2;
      TextView txtMonth2 = ViewBindings.findChildViewById(rootView, id);
      if (txtMonth2 == null) {
        break missingId;
      }

      id = R.id.txt_month3;
      TextView txtMonth3 = ViewBindings.findChildViewById(rootView, id);
      if (txtMonth3 == null) {
        break missingId;
      }

      id = R.id.txt_month_value1;
      AutoResizeTextView txtMonthValue1 = ViewBindings.findChildViewById(rootView, id);
      if (txtMonthValue1 == null) {
        break missingId;
      }

      id = R.id.txt_month_value2;
      AutoResizeTextView txtMonthValue2 = ViewBindings.findChildViewById(rootView, id);
      if (txtMonthValue2 == null) {
        break missingId;
      }

      id = R.id.txt_month_value3;
      AutoResizeTextView txtMonthValue3 = ViewBindings.findChildViewById(rootView, id);
      if (txtMonthValue3 == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The cast assumes the layout's root is a
      // LinearLayout, and any other root type fails here with a ClassCastException.
      return new SavedQueryHolderBinding((LinearLayout) rootView, additionalInfo, shortLabel,
          sparklineSimpleChart, txtMonth1, txtMonth2, txtMonth3, txtMonthValue1, txtMonthValue2,
          txtMonthValue3);
    }
    // getResourceName turns the numeric id into its full resource name, so the message says which
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
