/*
 * Binds the pitchcard_questions_cell layout, a RelativeLayout root with the text views
 * questions_text and title. inflate builds the tree and calls bind, which requires both children
 * before it constructs the binding.
 */
package com.tormerio.connect.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormerio.connect.connect.R;

public final class PitchcardQuestionsCellBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView questionsText;

  @NonNull
  public final TextView title;

  private PitchcardQuestionsCellBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView questionsText, @NonNull TextView title) {
    this.rootView = rootView;
    this.questionsText = questionsText;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PitchcardQuestionsCellBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PitchcardQuestionsCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false keeps the new root as the return value. Attaching, if requested, happens below.
    View root = inflater.inflate(R.layout.pitchcard_questions_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PitchcardQuestionsCellBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.questions_text;
      TextView questionsText = ViewBindings.findChildViewById(rootView, id);
      if (questionsText == null) {
        break missingId;
      }

      // title is looked up second, so it can only be reported as missing once questions_text has
      // been found.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new PitchcardQuestionsCellBinding((RelativeLayout) rootView, questionsText, title);
    }
    // Example: a tree without questions_text breaks at the first check with id
    // R.id.questions_text, and title is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
