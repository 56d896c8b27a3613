/*
 * Wraps the dialog_risk_snapshot layout, whose root is a LinearLayoutCompat, and exposes its nine
 * children through typed fields: text labels, a frame, a line chart and a progress bar. inflate
 * builds the tree and hands it to bind. bind checks the children one by one and builds the binding
 * only when all nine are found. If any is missing, it throws a NullPointerException carrying that
 * child's resource name. Nothing here sets text, chart data or progress; the fields are plain view
 * references.
 */
package com.tormerio.connect.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.tormerio.connect.connect.R;

public final class DialogRiskSnapshotBinding implements ViewBinding {
  /**
   * Returned by getRoot. Its type must be LinearLayoutCompat, because bind casts to that when
   * constructing.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView riskSnapshotDateLeft;

  @NonNull
  public final TextView riskSnapshotDateRight;

  @NonNull
  public final TextView riskSnapshotDescription;

  @NonNull
  public final FrameLayout riskSnapshotFrame;

  @NonNull
  public final TextView riskSnapshotLastChange;

  @NonNull
  public final LineChart riskSnapshotLineChart;

  @NonNull
  public final TextView riskSnapshotName;

  /**
   * Found by id like the other children. This binding never changes its progress or visibility.
   */
  @NonNull
  public final ProgressBar riskSnapshotProgressbar;

  @NonNull
  public final TextView riskSnapshotScore;

  /**
   * Only bind reaches this private constructor, so every field is guaranteed non-null once an
   * instance exists.
   */
  private DialogRiskSnapshotBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView riskSnapshotDateLeft, @NonNull TextView riskSnapshotDateRight,
      @NonNull TextView riskSnapshotDescription, @NonNull FrameLayout riskSnapshotFrame,
      @NonNull TextView riskSnapshotLastChange, @NonNull LineChart riskSnapshotLineChart,
      @NonNull TextView riskSnapshotName, @NonNull ProgressBar riskSnapshotProgressbar,
      @NonNull TextView riskSnapshotScore) {
    this.rootView = rootView;
    this.riskSnapshotDateLeft = riskSnapshotDateLeft;
    this.riskSnapshotDateRight = riskSnapshotDateRight;
    this.riskSnapshotDescription = riskSnapshotDescription;
    this.riskSnapshotFrame = riskSnapshotFrame;
    this.riskSnapshotLastChange = riskSnapshotLastChange;
    this.riskSnapshotLineChart = riskSnapshotLineChart;
    this.riskSnapshotName = riskSnapshotName;
    this.riskSnapshotProgressbar = riskSnapshotProgressbar;
    this.riskSnapshotScore = riskSnapshotScore;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRiskSnapshotBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload that leaves the view detached, with no parent to size it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRiskSnapshotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attach so the inflater returns the layout's own root and not the parent.
    // The optional addView below does the attaching.
    View root = inflater.inflate(R.layout.dialog_risk_snapshot, parent, false);
    // parent must be non-null when this is true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRiskSnapshotBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    // Each failed lookup breaks out with id set to the view that was not found. The first absent
    // one in this order wins; for example, a missing risk_snapshot_frame is reported even if
    // risk_snapshot_score is also gone.
    missingId: {
      id = R.id.risk_snapshot_date_left;
      TextView riskSnapshotDateLeft = ViewBindings.findChildViewById(rootView, id);
      if (riskSnapshotDateLeft == null) {
        break missingId;
      }

      id = R.id.risk_snapshot_date_right;
      TextView riskSnapshotDateRight = ViewBindings.findChildViewById(rootView, id);
      if (riskSnapshotDateRight == null) {
        break missingId;
      }

      id = R.id.risk_snapshot_description;
      TextView riskSnapshotDescription = ViewBindings.findChildViewById(rootView, id);
      if (riskSnapshotDescription == null) {
        break missingId;
      }

      id = R.id.risk_snapshot_frame;
      FrameLayout riskSnapshotFrame = ViewBindings.findChildViewById(rootView, id);
      if (riskSnapshotFrame == null) {
        break missingId;
      }

      id = R.id.risk_snapshot_last_change;
      TextView riskSnapshotLastChange = ViewBindings.findChildViewById(rootView, id);
      if (riskSnapshotLastChange == null) {
        break missingId;
      }

      id = R.id.risk_snapshot_line_chart;
      LineChart riskSnapshotLineChart = ViewBindings.findChildViewById(rootView, id);
      if (riskSnapshotLineChart == null) {
        break missingId;
      }

      id = R.id.risk_snapshot_name;
      TextView riskSnapshotName = ViewBindings.findChildViewById(rootView, id);
      if (riskSnapshotName == null) {
        break missingId;
      }

      id = R.id.risk_snapshot_progressbar;
      ProgressBar riskSnapshotProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (riskSnapshotProgressbar == null) {
        break missingId;
      }

      id = R.id.risk_snapshot_score;
      TextView riskSnapshotScore = ViewBindings.findChildViewById(rootView, id);
      if (riskSnapshotScore == null) {
        break missingId;
      }

      // The cast happens only after all nine lookups succeed, so a wrong root type shows up as
      // ClassCastException here and not as a missing-view error.
      return new DialogRiskSnapshotBinding((LinearLayoutCompat) rootView, riskSnapshotDateLeft,
          riskSnapshotDateRight, riskSnapshotDescription, riskSnapshotFrame, riskSnapshotLastChange,
          riskSnapshotLineChart, riskSnapshotName, riskSnapshotProgressbar, riskSnapshotScore);
    }
    // getResourceName maps the id to its package:id/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
