/*
 * Wraps the detail_sparkline layout so callers reach its labels, divider, line chart and chart
 * frame through typed fields instead of looking them up by id. Either inflate method builds the
 * view tree and passes it to bind. bind finds each child, checks that it is present, and only then
 * calls the private constructor. A missing child ends in a NullPointerException that names its id.
 * The binding holds only these view references, all fixed at construction.
 */
package com.tormerio.connect.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.tormerio.connect.connect.R;

public final class DetailSparklineBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts the incoming view to ConstraintLayout only after every child
   * has been found, so a root of another type raises ClassCastException, not the missing-view
   * error.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView endDateLabel;

  @NonNull
  public final TextView geographyLabel;

  @NonNull
  public final View horizontalLine;

  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final LinearLayout lineChartFrame;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final TextView startDateLabel;

  @NonNull
  public final TextView unitLabel;

  /**
   * Private, so bind is the only way to get an instance, and bind calls this only after all eight
   * lookups returned non-null views.
   */
  private DetailSparklineBinding(@NonNull ConstraintLayout rootView, @NonNull TextView endDateLabel,
      @NonNull TextView geographyLabel, @NonNull View horizontalLine, @NonNull LineChart lineChart,
      @NonNull LinearLayout lineChartFrame, @NonNull TextView nameLabel,
      @NonNull TextView startDateLabel, @NonNull TextView unitLabel) {
    this.rootView = rootView;
    this.endDateLabel = endDateLabel;
    this.geographyLabel = geographyLabel;
    this.horizontalLine = horizontalLine;
    this.lineChart = lineChart;
    this.lineChartFrame = lineChartFrame;
    this.nameLabel = nameLabel;
    this.startDateLabel = startDateLabel;
    this.unitLabel = unitLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailSparklineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailSparklineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so parent only supplies layout params here.
    // Attaching happens separately below, and both cases then go through the same bind.
    View root = inflater.inflate(R.layout.detail_sparkline, parent, false);
    // A true attachToParent needs a non-null parent, or addView is called on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailSparklineBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    // Lookups run in field order and stop at the first null, so only the first missing view is
    // reported. For example, if name_label is absent, id still holds R.id.name_label and the two
    // later lookups never run.
    missingId: {
      id = R.id.end_date_label;
      TextView endDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (endDateLabel == null) {
        break missingId;
      }

      id = R.id.geography_label;
      TextView geographyLabel = ViewBindings.findChildViewById(rootView, id);
      if (geographyLabel == null) {
        break missingId;
      }

      id = R.id.horizontal_line;
      View horizontalLine = ViewBindings.findChildViewById(rootView, id);
      if (horizontalLine == null) {
        break missingId;
      }

      id = R.id.line_chart;
      LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.line_chart_frame;
      LinearLayout lineChartFrame = ViewBindings.findChildViewById(rootView, id);
      if (lineChartFrame == null) {
        break missingId;
      }

      id = R.id.name_label;
      TextView nameLabel = ViewBindings.findChildViewById(rootView, id);
      if (nameLabel == null) {
        break missingId;
      }

      id = R.id.start_date_label;
      TextView startDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (startDateLabel == null) {
        break missingId;
      }

      id = R.id.unit_label;
      TextView unitLabel = ViewBindings.findChildViewById(rootView, id);
      if (unitLabel == null) {
        break missingId;
      }

      return new DetailSparklineBinding((ConstraintLayout) rootView, endDateLabel, geographyLabel,
          horizontalLine, lineChart, lineChartFrame, nameLabel, startDateLabel, unitLabel);
    }
    // Turns the numeric id into its full resource name, one ending in id/unit_label for example,
    // so the message names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
