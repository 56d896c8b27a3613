/*
 * Connects the send-a-copy layout to typed references: an email EditText with its label, a send
 * Button, an error TextView, a ProgressBar, and a URL TextView with its label, all under a
 * LinearLayout root. Callers can inflate the layout through either inflate overload, both of which
 * end in bind, or they can pass an already inflated view straight to bind. bind finds each view
 * once and stores it in a final field, so a binding stays tied to that one view tree. A layout
 * that lacks any of the listed IDs fails when bind runs, not later when the view is first used.
 */
package com.tormerio.connect.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormerio.connect.connect.R;

public final class FragmentSendACopyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText emailInput;

  @NonNull
  public final TextView emailLabel;

  @NonNull
  public final Button sendACopyButton;

  @NonNull
  public final TextView sendACopyErrorMessage;

  @NonNull
  public final ProgressBar sendACopyLoading;

  @NonNull
  public final TextView url;

  @NonNull
  public final TextView urlLabel;

  private FragmentSendACopyBinding(@NonNull LinearLayout rootView, @NonNull EditText emailInput,
      @NonNull TextView emailLabel, @NonNull Button sendACopyButton,
      @NonNull TextView sendACopyErrorMessage, @NonNull ProgressBar sendACopyLoading,
      @NonNull TextView url, @NonNull TextView urlLabel) {
    this.rootView = rootView;
    this.emailInput = emailInput;
    this.emailLabel = emailLabel;
    this.sendACopyButton = sendACopyButton;
    this.sendACopyErrorMessage = sendACopyErrorMessage;
    this.sendACopyLoading = sendACopyLoading;
    this.url = url;
    this.urlLabel = urlLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSendACopyBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent and never attaches, so the root gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSendACopyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build layout params for root from
    // parent without adding root to it. When attachToParent is true, parent must be non-null for
    // the addView below.
    View root = inflater.inflate(R.layout.fragment_send_a_copy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSendACopyBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in id.
    int id;
    missingId: {
      id = R.id.email_input;
      EditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.email_label;
      TextView emailLabel = ViewBindings.findChildViewById(rootView, id);
      if (emailLabel == null) {
        break missingId;
      }

      id = R.id.send_a_copy_button;
      Button sendACopyButton = ViewBindings.findChildViewById(rootView, id);
      if (sendACopyButton == null) {
        break missingId;
      }

      id = R.id.send_a_copy_error_message;
      TextView sendACopyErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (sendACopyErrorMessage == null) {
        break missingId;
      }

      id = R.id.send_a_copy_loading;
      ProgressBar sendACopyLoading = ViewBindings.findChildViewById(rootView, id);
      if (sendACopyLoading == null) {
        break missingId;
      }

      id = R.id.url;
      TextView url = ViewBindings.findChildViewById(rootView, id);
      if (url == null) {
        break missingId;
      }

      id = R.id.url_label;
      TextView urlLabel = ViewBindings.findChildViewById(rootView, id);
      if (urlLabel == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout; any other root type throws ClassCastException
      // here.
      return new FragmentSendACopyBinding((LinearLayout) rootView, emailInput, emailLabel,
          sendACopyButton, sendACopyErrorMessage, sendACopyLoading, url, urlLabel);
    }
    // id still holds the last ID tried, so the message names the first missing view in lookup
    // order. For example, if only url and url_label are absent, the message names R.id.url,
    // because the lookup stops at url and never reaches url_label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
