/*
 * Binds the risk_ratings_holder layout, a LinearLayout, to eight typed child views: a snapshot
 * icon, two inner LinearLayouts, two score texts and three title texts. Either inflate overload
 * inflates the layout and passes the root to bind. bind checks all eight ids in a fixed sequence
 * and stops at the first miss. The exception it throws carries that view's resource name, so the
 * fields are guaranteed non-null once a binding exists.
 */
package com.tormerio.connect.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormerio.connect.connect.R;

public final class RiskRatingsHolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView hasSnapshotIcon;

  /**
   * Found by id under the root like the others, so it may sit at any depth below the root.
   */
  @NonNull
  public final LinearLayout riskRatingsLayoutTitle;

  @NonNull
  public final TextView riskRatingsMainScore;

  @NonNull
  public final TextView riskRatingsScore;

  @NonNull
  public final LinearLayout riskRatingsScoreLayout;

  @NonNull
  public final TextView riskRatingsTitle1;

  @NonNull
  public final TextView riskRatingsTitle2;

  @NonNull
  public final TextView riskRatingsTitle3;

  /**
   * Private so that only bind, after all eight lookups succeed, can create an instance.
   */
  private RiskRatingsHolderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView hasSnapshotIcon, @NonNull LinearLayout riskRatingsLayoutTitle,
      @NonNull TextView riskRatingsMainScore, @NonNull TextView riskRatingsScore,
      @NonNull LinearLayout riskRatingsScoreLayout, @NonNull TextView riskRatingsTitle1,
      @NonNull TextView riskRatingsTitle2, @NonNull TextView riskRatingsTitle3) {
    this.rootView = rootView;
    this.hasSnapshotIcon = hasSnapshotIcon;
    this.riskRatingsLayoutTitle = riskRatingsLayoutTitle;
    this.riskRatingsMainScore = riskRatingsMainScore;
    this.riskRatingsScore = riskRatingsScore;
    this.riskRatingsScoreLayout = riskRatingsScoreLayout;
    this.riskRatingsTitle1 = riskRatingsTitle1;
    this.riskRatingsTitle2 = riskRatingsTitle2;
    this.riskRatingsTitle3 = riskRatingsTitle3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RiskRatingsHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RiskRatingsHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so the returned view is the layout's root, which bind needs. The parent
    // supplies layout params, and attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.risk_ratings_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RiskRatingsHolderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Each of the eight lookups writes id before searching, so whichever break fires, id names the
    // view that failed.
    missingId: {
      id = R.id.has_snapshot_icon;
      // This lookup searches only descendants of the root, never the root itself.
      ImageView hasSnapshotIcon = ViewBindings.findChildViewById(rootView, id);
      if (hasSnapshotIcon == null) {
        break missingId;
      }

      id = R.id.risk_ratings_layout_title;
      LinearLayout riskRatingsLayoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (riskRatingsLayoutTitle == null) {
        break missingId;
      }

      // Example: icon and title layout found, main score missing; id is risk_ratings_main_score,
      // the remaining five lookups never run, and the message names it.
      id = R.id.risk_ratings_main_score;
      TextView riskRatingsMainScore = ViewBindings.findChildViewById(rootView, id);
      if (riskRatingsMainScore == null) {
        break missingId;
      }

      id = R.id.risk_ratings_score;
      TextView riskRatingsScore = ViewBindings.findChildViewById(rootView, id);
      if (riskRatingsScore == null) {
        break missingId;
      }

      // The type comes from the generic lookup. A view with this id that is not a LinearLayout
      // throws ClassCastException here, not the missing-view exception.
      id = R.id.risk_ratings_score_layout;
      LinearLayout riskRatingsScoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (riskRatingsScoreLayout == null) {
        break missingId;
      }

      id = R.id.risk_ratings_title1;
      TextView riskRatingsTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (riskRatingsTitle1 == null) {
        break missingId;
      }

      // The three title ids are checked in numeric order, so with two titles missing the
      // lower-numbered one is reported.
      id = R.id.risk_ratings_title2;
      TextView riskRatingsTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (riskRatingsTitle2 == null) {
        break missingId;
      }

      id = R.id.risk_ratings_title3;
      TextView riskRatingsTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (riskRatingsTitle3 == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast fails.
      return new RiskRatingsHolderBinding((LinearLayout) rootView, hasSnapshotIcon,
          riskRatingsLayoutTitle, riskRatingsMainScore, riskRatingsScore, riskRatingsScoreLayout,
          riskRatingsTitle1, riskRatingsTitle2, riskRatingsTitle3);
    }
    // Reached only through a break. getResourceName turns the stored id into a package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
