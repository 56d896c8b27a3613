/*
 * Wraps the views of the fragment_political_violence_score layout in one object, so callers reach
 * them through typed final fields instead of repeated id lookups. Either inflate overload builds
 * the view tree and hands it to bind. bind looks up all twenty-three child views in a fixed order
 * and calls the private constructor only after every lookup succeeds, so a built instance never
 * holds a null field. If any lookup fails, bind throws a NullPointerException naming the first
 * missing id, and no instance is made. The root must be a ConstraintLayout, because bind casts it
 * to that type.
 */
package com.tormerio.connect.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormerio.connect.connect.R;

public final class FragmentPoliticalViolenceScoreBinding implements ViewBinding {
  /**
   * Kept private. Callers read it through getRoot, which returns this same object every time.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field below is final and set once by the constructor from views that bind has
   * already checked for null, so readers need no null checks. The fields refer to views inside the
   * tree under rootView.
   */
  @NonNull
  public final TextView civilUnrestScore;

  @NonNull
  public final TextView civilUnrestScoreColon;

  @NonNull
  public final TextView civilUnrestScoreLabel;

  @NonNull
  public final TextView combinedAllSecurityScore;

  @NonNull
  public final TextView combinedAllSecurityScoreLabel;

  @NonNull
  public final TextView combinedPoliticalScore;

  @NonNull
  public final TextView combinedPoliticalScoreLabel;

  @NonNull
  public final TextView combinedScoreColon;

  @NonNull
  public final TextView crimeScore;

  @NonNull
  public final TextView crimeScoreColon;

  @NonNull
  public final TextView crimeScoreLabel;

  @NonNull
  public final TextView latitudeValue;

  @NonNull
  public final TextView longitudeValue;

  @NonNull
  public final TextView terrorismScore;

  @NonNull
  public final TextView terrorismScoreColon;

  @NonNull
  public final TextView terrorismScoreLabel;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final ProgressBar violenceProgressBar;

  @NonNull
  public final TextView warScore;

  @NonNull
  public final TextView warScoreColon;

  @NonNull
  public final TextView warScoreLabel;

  /**
   * Private, so instances come only from bind, which guarantees that every argument is non-null.
   * The arguments follow the same order as the fields.
   */
  private FragmentPoliticalViolenceScoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView civilUnrestScore, @NonNull TextView civilUnrestScoreColon,
      @NonNull TextView civilUnrestScoreLabel, @NonNull TextView combinedAllSecurityScore,
      @NonNull TextView combinedAllSecurityScoreLabel, @NonNull TextView combinedPoliticalScore,
      @NonNull TextView combinedPoliticalScoreLabel, @NonNull TextView combinedScoreColon,
      @NonNull TextView crimeScore, @NonNull TextView crimeScoreColon,
      @NonNull TextView crimeScoreLabel, @NonNull TextView latitudeValue,
      @NonNull TextView longitudeValue, @NonNull TextView terrorismScore,
      @NonNull TextView terrorismScoreColon, @NonNull TextView terrorismScoreLabel,
      @NonNull TextView textView14, @NonNull TextView textView15, @NonNull TextView textView16,
      @NonNull ProgressBar violenceProgressBar, @NonNull TextView warScore,
      @NonNull TextView warScoreColon, @NonNull TextView warScoreLabel) {
    this.rootView = rootView;
    this.civilUnrestScore = civilUnrestScore;
    this.civilUnrestScoreColon = civilUnrestScoreColon;
    this.civilUnrestScoreLabel = civilUnrestScoreLabel;
    this.combinedAllSecurityScore = combinedAllSecurityScore;
    this.combinedAllSecurityScoreLabel = combinedAllSecurityScoreLabel;
    this.combinedPoliticalScore = combinedPoliticalScore;
    this.combinedPoliticalScoreLabel = combinedPoliticalScoreLabel;
    this.combinedScoreColon = combinedScoreColon;
    this.crimeScore = crimeScore;
    this.crimeScoreColon = crimeScoreColon;
    this.crimeScoreLabel = crimeScoreLabel;
    this.latitudeValue = latitudeValue;
    this.longitudeValue = longitudeValue;
    this.terrorismScore = terrorismScore;
    this.terrorismScoreColon = terrorismScoreColon;
    this.terrorismScoreLabel = terrorismScoreLabel;
    this.textView14 = textView14;
    this.textView15 = textView15;
    this.textView16 = textView16;
    this.violenceProgressBar = violenceProgressBar;
    this.warScore = warScore;
    this.warScoreColon = warScoreColon;
    this.warScoreLabel = warScoreLabel;
  }

  /**
   * Returns the ConstraintLayout passed in at construction. Its narrower type overrides the
   * ViewBinding return type, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false). The tree is built with no parent, so the root
   * gets no layout params from a container and is attached to nothing.
   */
  @NonNull
  public static FragmentPoliticalViolenceScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPoliticalViolenceScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the inflater never adds the view itself. The parent
    // still supplies layout params for the root, and attaching is done by hand on the next line.
    View root = inflater.inflate(R.layout.fragment_political_violence_score, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly. For example, inflate(inflater, null, true) reaches parent.addView and fails there.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so if a child view is missing, the exception comes only
    // after the root has already been added to parent.
    return bind(root);
  }

  /**
   * Also usable on a tree inflated elsewhere, as long as its root is a ConstraintLayout containing
   * every id below. It succeeds only if all twenty-three lookups return a view.
   */
  @NonNull
  public static FragmentPoliticalViolenceScoreBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id left in id.
    int id;
    missingId: {
      // Lookups run in this order, and the first null wins. If both crime_score and war_score were
      // absent, the message would name crime_score, because it is checked earlier.
      id = R.id.civil_unrest_score;
      TextView civilUnrestScore = ViewBindings.findChildViewById(rootView, id);
      if (civilUnrestScore == null) {
        break missingId;
      }

      id = R.id.civil_unrest_score_colon;
      TextView civilUnrestScoreColon = ViewBindings.findChildViewById(rootView, id);
      if (civilUnrestScoreColon == null) {
        break missingId;
      }

      id = R.id.civil_unrest_score_label;
      TextView civilUnrestScoreLabel = ViewBindings.findChildViewById(rootView, id);
      if (civilUnrestScoreLabel == null) {
        break missingId;
      }

      id = R.id.combined_all_security_score;
      TextView combinedAllSecurityScore = ViewBindings.findChildViewById(rootView, id);
      if (combinedAllSecurityScore == null) {
        break missingId;
      }

      id = R.id.combined_all_security_score_label;
      TextView combinedAllSecurityScoreLabel = ViewBindings.findChildViewById(rootView, id);
      if (combinedAllSecurityScoreLabel == null) {
        break missingId;
      }

      id = R.id.combined_political_score;
      TextView combinedPoliticalScore = ViewBindings.findChildViewById(rootView, id);
      if (combinedPoliticalScore == null) {
        break missingId;
      }

      id = R.id.combined_political_score_label;
      TextView combinedPoliticalScoreLabel = ViewBindings.findChildViewById(rootView, id);
      if (combinedPoliticalScoreLabel == null) {
        break missingId;
      }

      id = R.id.combined_score_colon;
      TextView combinedScoreColon = ViewBindings.findChildViewById(rootView, id);
      if (combinedScoreColon == null) {
        break missingId;
      }

      id = R.id.crime_score;
      TextView crimeScore = ViewBindings.findChildViewById(rootView, id);
      if (crimeScore == null) {
        break missingId;
      }

      id = R.id.crime_score_colon;
      TextView crimeScoreColon = ViewBindings.findChildViewById(rootView, id);
      if (crimeScoreColon == null) {
        break missingId;
      }

      id = R.id.crime_score_label;
      TextView crimeScoreLabel = ViewBindings.findChildViewById(rootView, id);
      if (crimeScoreLabel == null) {
        break missingId;
      }

      id = R.id.latitude_value;
      TextView latitudeValue = ViewBindings.findChildViewById(rootView, id);
      if (latitudeValue == null) {
        break missingId;
      }

      id = R.id.longitude_value;
      TextView longitudeValue = ViewBindings.findChildViewById(rootView, id);
      if (longitudeValue == null) {
        break missingId;
      }

      id = R.id.terrorism_score;
      TextView terrorismScore = ViewBindings.findChildViewById(rootView, id);
      if (terrorismScore == null) {
        break missingId;
      }

      id = R.id.terrorism_score_colon;
      TextView terrorismScoreColon = ViewBindings.findChildViewById(rootView, id);
      if (terrorismScoreColon == null) {
        break missingId;
      }

      id = R.id.terrorism_score_label;
      TextView terrorismScoreLabel = ViewBindings.findChildViewById(rootView, id);
      if (terrorismScoreLabel == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.textView16;
      TextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.violence_progress_bar;
      // Typed as ProgressBar, so a view with this id of an unrelated class fails here with a
      // ClassCastException, not with the missing-view exception.
      ProgressBar violenceProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (violenceProgressBar == null) {
        break missingId;
      }

      id = R.id.war_score;
      TextView warScore = ViewBindings.findChildViewById(rootView, id);
      if (warScore == null) {
        break missingId;
      }

      id = R.id.war_score_colon;
      TextView warScoreColon = ViewBindings.findChildViewById(rootView, id);
      if (warScoreColon == null) {
        break missingId;
      }

      id = R.id.war_score_label;
      TextView warScoreLabel = ViewBindings.findChildViewById(rootView, id);
      if (warScoreLabel == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast to ConstraintLayout throws a
      // ClassCastException if the root is another type, even though all children were found.
      return new FragmentPoliticalViolenceScoreBinding((ConstraintLayout) rootView,
          civilUnrestScore, civilUnrestScoreColon, civilUnrestScoreLabel, combinedAllSecurityScore,
          combinedAllSecurityScoreLabel, combinedPoliticalScore, combinedPoliticalScoreLabel,
          combinedScoreColon, crimeScore, crimeScoreColon, crimeScoreLabel, latitudeValue,
          longitudeValue, terrorismScore, terrorismScoreColon, terrorismScoreLabel, textView14,
          textView15, textView16, violenceProgressBar, warScore, warScoreColon, warScoreLabel);
    }
    // Reached only through a break, so id holds the first id whose lookup returned null.
    // getResourceName turns it into the full package:type/entry form, such as a name ending in
    // id/war_score. If these resources do not know the id, it throws Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so nothing in the signature warns callers. The message is the
    // fixed prefix joined to the resource name found above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
