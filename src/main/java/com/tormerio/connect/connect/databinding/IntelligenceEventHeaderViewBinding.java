/*
 * Wraps the intelligence_event_header_view layout, whose only required child is one TextView under
 * a ConstraintLayout root. inflate passes the new tree to bind, which looks the text view up and
 * either builds the instance or throws an exception naming the missing id.
 */
package com.tormerio.connect.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormerio.connect.connect.R;

public final class IntelligenceEventHeaderViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView intelligenceEventTextView;

  private IntelligenceEventHeaderViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView intelligenceEventTextView) {
    this.rootView = rootView;
    this.intelligenceEventTextView = intelligenceEventTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntelligenceEventHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root gets no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntelligenceEventHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not asked to attach, so it returns this layout's root for bind; attaching
    // happens afterwards through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.intelligence_event_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntelligenceEventHeaderViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Set before the lookup so the exception below can name this id when the view is absent.
      id = R.id.intelligence_event_text_view;
      TextView intelligenceEventTextView = ViewBindings.findChildViewById(rootView, id);
      if (intelligenceEventTextView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new IntelligenceEventHeaderViewBinding((ConstraintLayout) rootView,
          intelligenceEventTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
