/*
 * Binds the research_and_analysis_map_cell layout to typed fields for a container, a date text, a
 * title text and the root itself. inflate creates the tree and calls bind. bind checks the three
 * child ids in order and throws naming the first missing one. The root LinearLayout is exposed
 * twice, as getRoot and as researchAndAnalysisMapCellView, because the root itself carries that
 * id.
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

public final class ResearchAndAnalysisMapCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout researchAndAnalysisCellContainer;

  @NonNull
  public final TextView researchAndAnalysisDateTextView;

  /**
   * Refers to the same object as rootView, not to a separate child.
   */
  @NonNull
  public final LinearLayout researchAndAnalysisMapCellView;

  @NonNull
  public final TextView researchAndAnalysisTitleTextView;

  private ResearchAndAnalysisMapCellBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout researchAndAnalysisCellContainer,
      @NonNull TextView researchAndAnalysisDateTextView,
      @NonNull LinearLayout researchAndAnalysisMapCellView,
      @NonNull TextView researchAndAnalysisTitleTextView) {
    this.rootView = rootView;
    this.researchAndAnalysisCellContainer = researchAndAnalysisCellContainer;
    this.researchAndAnalysisDateTextView = researchAndAnalysisDateTextView;
    this.researchAndAnalysisMapCellView = researchAndAnalysisMapCellView;
    this.researchAndAnalysisTitleTextView = researchAndAnalysisTitleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResearchAndAnalysisMapCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResearchAndAnalysisMapCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false here because LayoutInflater would otherwise return the parent; a null
    // parent is fine unless attachToParent is true.
    View root = inflater.inflate(R.layout.research_and_analysis_map_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResearchAndAnalysisMapCellBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.research_and_analysis_cell_container;
      // findChildViewById walks the root's children and their descendants, never the root, so only
      // views below the root can be found this way.
      LinearLayout researchAndAnalysisCellContainer = ViewBindings.findChildViewById(rootView, id);
      if (researchAndAnalysisCellContainer == null) {
        break missingId;
      }

      id = R.id.research_and_analysis_date_text_view;
      TextView researchAndAnalysisDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (researchAndAnalysisDateTextView == null) {
        break missingId;
      }

      // No lookup and no null check: the root carries this id, so it is taken directly by cast. id
      // is not reassigned, so a later break still reports the right view.
      LinearLayout researchAndAnalysisMapCellView = (LinearLayout) rootView;

      // Example: container and date found but title missing; id becomes
      // research_and_analysis_title_text_view, and the exception names it.
      id = R.id.research_and_analysis_title_text_view;
      TextView researchAndAnalysisTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (researchAndAnalysisTitleTextView == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as researchAndAnalysisMapCellView.
      return new ResearchAndAnalysisMapCellBinding((LinearLayout) rootView,
          researchAndAnalysisCellContainer, researchAndAnalysisDateTextView,
          researchAndAnalysisMapCellView, researchAndAnalysisTitleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
