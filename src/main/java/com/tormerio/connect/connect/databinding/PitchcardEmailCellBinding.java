/*
 * Binds the pitchcard_email_cell layout: a RelativeLayout root holding a title, an attachment row
 * with icon and name, and a button row with a send Button. Both inflate overloads build the tree
 * and call bind, which resolves six children in order. It either returns a binding whose fields
 * are all non-null or throws a NullPointerException naming the first id it could not find.
 */
package com.tormerio.connect.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormerio.connect.connect.R;

public final class PitchcardEmailCellBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ImageView attachmentIcon;

  public final RelativeLayout attachmentLayout;

  public final TextView attachmentName;

  public final RelativeLayout buttonLayout;

  /**
   * The lookup casts to Button, so the send_button view must be a Button or a subclass; a plain
   * TextView there raises a ClassCastException.
   */
  public final Button sendButton;

  public final TextView title;

  private PitchcardEmailCellBinding(RelativeLayout rootView, ImageView attachmentIcon,
      RelativeLayout attachmentLayout, TextView attachmentName, RelativeLayout buttonLayout,
      Button sendButton, TextView title) {
    this.rootView = rootView;
    this.attachmentIcon = attachmentIcon;
    this.attachmentLayout = attachmentLayout;
    this.attachmentName = attachmentName;
    this.buttonLayout = buttonLayout;
    this.sendButton = sendButton;
    this.title = title;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static PitchcardEmailCellBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true and parent is null, addView throws a NullPointerException after
   * inflation; with false, the parent only supplies layout params and the caller attaches the root
   * later.
   */
  public static PitchcardEmailCellBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.pitchcard_email_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PitchcardEmailCellBinding bind(View rootView) {
    int id;
    missingId:
    {
      id = R.id.attachment_icon;
      ImageView attachmentIcon = ViewBindings.findChildViewById(rootView, id);
      if (attachmentIcon == null) {
        break missingId;
      }
      id = R.id.attachment_layout;
      RelativeLayout attachmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (attachmentLayout == null) {
        break missingId;
      }
      id = R.id.attachment_name;
      TextView attachmentName = ViewBindings.findChildViewById(rootView, id);
      if (attachmentName == null) {
        break missingId;
      }
      id = R.id.button_layout;
      RelativeLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }
      id = R.id.send_button;
      Button sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }
      // R.id.title is also used by the search cell layout; the lookup only searches below this
      // root, so a title elsewhere in the window cannot be picked up.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast comes last, so a root of the wrong type fails with a ClassCastException only
      // after all six children have been found.
      return new PitchcardEmailCellBinding((RelativeLayout) rootView, attachmentIcon, attachmentLayout, attachmentName, buttonLayout, sendButton, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
