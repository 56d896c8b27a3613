/*
 * Binds the databrowser_monthly_holder layout: an MPAndroidChart LineChart, four text fields for
 * concept, currency per unit, update date and geography, and three month label/value pairs. bind
 * resolves the eleven children one by one and builds the binding only when all are present. The
 * first absent id ends the search and is reported by name. Callers reach bind either directly with
 * an inflated root or through inflate, which also handles attaching to a parent.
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

/**
 * Custom view binding class for a layout file R.layout.databrowser_monthly_holder.
 */
public final class DatabrowserMonthlyHolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The lookup in bind casts to this class, so the layout must use LineChart or a subclass under
   * this id.
   */
  @NonNull
  public final LineChart sparklineSimpleChart;

  @NonNull
  public final TextView txtConcept;

  @NonNull
  public final TextView txtCurrencyPerUnit;

  @NonNull
  public final TextView txtDateUpdated;

  @NonNull
  public final TextView txtGeography;

  /**
   * txtMonth1 to txtMonth3 pair with txtMonthValue1 to txtMonthValue3 only through their suffix.
   * bind checks that each exists but not how they are arranged.
   */
  @NonNull
  public final TextView txtMonth1;

  @NonNull
  public final TextView txtMonth2;

  @NonNull
  public final TextView txtMonth3;

  @NonNull
  public final TextView txtMonthValue1;

  @NonNull
  public final TextView txtMonthValue2;

  @NonNull
  public final TextView txtMonthValue3;

  /**
   * Private, and bind is the only caller, passing the views in the same order as these parameters.
   */
  private DatabrowserMonthlyHolderBinding(@NonNull LinearLayout rootView,
      @NonNull LineChart sparklineSimpleChart, @NonNull TextView txtConcept,
      @NonNull TextView txtCurrencyPerUnit, @NonNull TextView txtDateUpdated,
      @NonNull TextView txtGeography, @NonNull TextView txtMonth1, @NonNull TextView txtMonth2,
      @NonNull TextView txtMonth3, @NonNull TextView txtMonthValue1,
      @NonNull TextView txtMonthValue2, @NonNull TextView txtMonthValue3) {
    this.rootView = rootView;
    this.sparklineSimpleChart = sparklineSimpleChart;
    this.txtConcept = txtConcept;
    this.txtCurrencyPerUnit = txtCurrencyPerUnit;
    this.txtDateUpdated = txtDateUpdated;
    this.txtGeography = txtGeography;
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
  public static DatabrowserMonthlyHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DatabrowserMonthlyHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes root the holder's own LinearLayout, which bind casts; a given
    // parent still resolves its layout params.
    View root = inflater.inflate(R.layout.databrowser_monthly_holder, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DatabrowserMonthlyHolderBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      // The chart is checked first, so a root that lacks both the chart and a text field reports
      // the chart's id.
      id = R.id.sparkline_simple_chart;
      LineChart sparklineSimpleChart = ViewBindings.findChildViewById(rootView, id);
      if (sparklineSimpleChart == null) {
        break missingId;
      }

      id = R.id.txt_concept;
      TextView txtConcept = ViewBindings.findChildViewById(rootView, id);
      if (txtConcept == null) {
        break missingId;
      }

      id = R.id.txt_currency_per_unit;
      TextView txtCurrencyPerUnit = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrencyPerUnit == null) {
        break missingId;
      }

      id = R.id.txt_date_updated;
      TextView txtDateUpdated = ViewBindings.findChildViewById(rootView, id);
      if (txtDateUpdated == null) {
        break missingId;
      }

      id = R.id.txt_geography;
      TextView txtGeography = ViewBindings.findChildViewById(rootView, id);
      if (txtGeography == null) {
        break missingId;
      }

      // Labels are checked 1 to 3, then values 1 to 3. For example, if only txt_month_value2 is
      // absent, all three labels and value1 pass and the error names txt_month_value2.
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
      TextView txtMonthValue1 = ViewBindings.findChildViewById(rootView, id);
      if (txtMonthValue1 == null) {
        break missingId;
      }

      id = R.id.txt_month_value2;
      TextView txtMonthValue2 = ViewBindings.findChildViewById(rootView, id);
      if (txtMonthValue2 == null) {
        break missingId;
      }

      id = R.id.txt_month_value3;
      TextView txtMonthValue3 = ViewBindings.findChildViewById(rootView, id);
      if (txtMonthValue3 == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; swapping two TextView arguments would
      // still compile but bind the wrong views.
      return new DatabrowserMonthlyHolderBinding((LinearLayout) rootView, sparklineSimpleChart,
          txtConcept, txtCurrencyPerUnit, txtDateUpdated, txtGeography, txtMonth1, txtMonth2,
          txtMonth3, txtMonthValue1, txtMonthValue2, txtMonthValue3);
    }
    // id holds the last id tried, which is the one that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
