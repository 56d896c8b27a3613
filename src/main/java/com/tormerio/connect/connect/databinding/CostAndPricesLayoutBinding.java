package com.tormerio.connect.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormerio.connect.connect.R;
import com.tormerio.connect.connect.activities.AutoResizeTextView;
import com.tormerio.connect.connect.fragments.document_list.cells.cost_and_prices.StripPage;

/**
 * Custom view binding class for a layout file R.layout.cost_and_prices_layout.
 */
public final class CostAndPricesLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated layout. getRoot returns it, and mainContainerImageCell refers to the same
   * object.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A reference to the following view in the root named:
   * <pre>
   *     cost_and_prices_background
   * </pre>
   */
  @NonNull
  public final ImageView costAndPricesBackground;

  /**
   * A reference to the following view in the root named:
   * <pre>
   *     cost_and_prices_group
   * </pre>
   */
  @NonNull
  public final LinearLayoutCompat costAndPricesGroup;

  /**
   * A reference to the following view in the root named:
   * <pre>
   *     cost_and_prices_last_month
   * </pre>
   */
  @NonNull
  public final TextView costAndPricesLastMonth;

  /**
   * A reference to the following view in the root named:
   * <pre>
   *     cost_and_prices_last_month_value
   * </pre>
   */
  @NonNull
  public final TextView costAndPricesLastMonthValue;

  /**
   * A reference to the following view in the root named:
   * <pre>
   *     cost_and_prices_last_year
   * </pre>
   */
  @NonNull
  public final TextView costAndPricesLastYear;

  /**
   * A reference to the following view in the root named:
   * <pre>
   *     cost_and_prices_last_year_value
   * </pre>
   */
  @NonNull
  public final TextView costAndPricesLastYearValue;

  /**
   * A reference to the following view in the root named:
   * <pre>
   *     cost_and_prices_material
   * </pre>
   */
  @NonNull
  public final AutoResizeTextView costAndPricesMaterial;

  /**
   * A reference to the following view in the root named:
   * <pre>
   *     cost_and_prices_price
   * </pre>
   */
  @NonNull
  public final AutoResizeTextView costAndPricesPrice;

  /**
   * A reference to the following view in the root named:
   * <pre>
   *     cost_and_prices_progress
   * </pre>
   */
  @NonNull
  public final StripPage costAndPricesProgress;

  /**
   * A reference to the following view in the root named:
   * <pre>
   *     cost_and_prices_title
   * </pre>
   */
  @NonNull
  public final TextView costAndPricesTitle;

  /**
   * A reference to the following view in the root named:
   * <pre>
   *     cost_and_prices_unit
   * </pre>
   */
  @NonNull
  public final TextView costAndPricesUnit;

  /**
   * This is not looked up by id. bind casts the root view into this field, so it is the same view
   * that getRoot() returns.
   */
  @NonNull
  public final LinearLayout mainContainerImageCell;

  /**
   * Private. Instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private CostAndPricesLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView costAndPricesBackground,
      @NonNull LinearLayoutCompat costAndPricesGroup, @NonNull TextView costAndPricesLastMonth,
      @NonNull TextView costAndPricesLastMonthValue, @NonNull TextView costAndPricesLastYear,
      @NonNull TextView costAndPricesLastYearValue,
      @NonNull AutoResizeTextView costAndPricesMaterial,
      @NonNull AutoResizeTextView costAndPricesPrice, @NonNull StripPage costAndPricesProgress,
      @NonNull TextView costAndPricesTitle, @NonNull TextView costAndPricesUnit,
      @NonNull LinearLayout mainContainerImageCell) {
    this.rootView = rootView;
    this.costAndPricesBackground = costAndPricesBackground;
    this.costAndPricesGroup = costAndPricesGroup;
    this.costAndPricesLastMonth = costAndPricesLastMonth;
    this.costAndPricesLastMonthValue = costAndPricesLastMonthValue;
    this.costAndPricesLastYear = costAndPricesLastYear;
    this.costAndPricesLastYearValue = costAndPricesLastYearValue;
    this.costAndPricesMaterial = costAndPricesMaterial;
    this.costAndPricesPrice = costAndPricesPrice;
    this.costAndPricesProgress = costAndPricesProgress;
    this.costAndPricesTitle = costAndPricesTitle;
    this.costAndPricesUnit = costAndPricesUnit;
    this.mainContainerImageCell = mainContainerImageCell;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CostAndPricesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets the parent so that layout params are resolved against it, but it never
   * attaches the view itself; this method does the add. If attachToParent is true, parent must be
   * non-null or addView throws NullPointerException.
   */
  @NonNull
  public static CostAndPricesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cost_and_prices_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view under rootView in field order. The first one not found stops the
   * method with a NullPointerException naming its id. Reordering the lookups therefore changes
   * which id is reported when several are missing. rootView must be a LinearLayout; the cast runs
   * only after every lookup has succeeded.
   */
  @NonNull
  public static CostAndPricesLayoutBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.cost_and_prices_background;
      ImageView costAndPricesBackground = ViewBindings.findChildViewById(rootView, id);
      if (costAndPricesBackground == null) {
        break missingId;
      }

      id = R.id.cost_and_prices_group;
      LinearLayoutCompat costAndPricesGroup = ViewBindings.findChildViewById(rootView, id);
      if (costAndPricesGroup == null) {
        break missingId;
      }

      id = R.id.cost_and_prices_last_month;
      TextView costAndPricesLastMonth = ViewBindings.findChildViewById(rootView, id);
      if (costAndPricesLastMonth == null) {
        break missingId;
      }

      id = R.id.cost_and_prices_last_month_value;
      TextView costAndPricesLastMonthValue = ViewBindings.findChildViewById(rootView, id);
      if (costAndPricesLastMonthValue == null) {
        break missingId;
      }

      id = R.id.cost_and_prices_last_year;
      TextView costAndPricesLastYear = ViewBindings.findChildViewById(rootView, id);
      if (costAndPricesLastYear == null) {
        break missingId;
      }

      id = R.id.cost_and_prices_last_year_value;
      TextView costAndPricesLastYearValue = ViewBindings.findChildViewById(rootView, id);
      if (costAndPricesLastYearValue == null) {
        break missingId;
      }

      // findChildViewById is generic. If the XML tag is not AutoResizeTextView or a subclass, this
      // assignment throws ClassCastException rather than the missing-view error.
      id = R.id.cost_and_prices_material;
      AutoResizeTextView costAndPricesMaterial = ViewBindings.findChildViewById(rootView, id);
      if (costAndPricesMaterial == null) {
        break missingId;
      }

      id = R.id.cost_and_prices_price;
      AutoResizeTextView costAndPricesPrice = ViewBindings.findChildViewById(rootView, id);
      if (costAndPricesPrice == null) {
        break missingId;
      }

      id = R.id.cost_and_prices_progress;
      StripPage costAndPricesProgress = ViewBindings.findChildViewById(rootView, id);
      if (costAndPricesProgress == null) {
        break missingId;
      }

      id = R.id.cost_and_prices_title;
      TextView costAndPricesTitle = ViewBindings.findChildViewById(rootView, id);
      if (costAndPricesTitle == null) {
        break missingId;
      }

      id = R.id.cost_and_prices_unit;
      TextView costAndPricesUnit = ViewBindings.findChildViewById(rootView, id);
      if (costAndPricesUnit == null) {
        break missingId;
      }

      // The root is cast rather than found, so it must be a LinearLayout here and again in the
      // constructor call.
      LinearLayout mainContainerImageCell = (LinearLayout) rootView;

      return new CostAndPricesLayoutBinding((LinearLayout) rootView, costAndPricesBackground,
          costAndPricesGroup, costAndPricesLastMonth, costAndPricesLastMonthValue,
          costAndPricesLastYear, costAndPricesLastYearValue, costAndPricesMaterial,
          costAndPricesPrice, costAndPricesProgress, costAndPricesTitle, costAndPricesUnit,
          mainContainerImageCell);
    }
    // id still holds the last id assigned, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
