/*
 * Wraps the email_subscriptions_cell layout, whose root is the app's own EmailSubscriptionsCell
 * view, and exposes its icon, title and source texts, info container, separator, switch and
 * attachment button. inflate builds the tree and passes it to bind. bind looks up six children by
 * id and takes the seventh field, emailSubscriptionsCell, from the root itself. It constructs the
 * binding only when every lookup succeeds. Otherwise it throws a NullPointerException naming the
 * first child it could not find.
 */
package com.tormerio.connect.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormerio.connect.connect.R;
import com.tormerio.connect.connect.fragments.email_subscriptions.EmailSubscriptionsCell;

public final class EmailSubscriptionsCellBinding implements ViewBinding {
  /**
   * Root of the layout. It must be an EmailSubscriptionsCell, because bind casts to that type.
   */
  @NonNull
  private final EmailSubscriptionsCell rootView;

  @NonNull
  public final ImageButton emailSubscriptionsAsAttachment;

  /**
   * Refers to the same object as rootView, so it and getRoot() are interchangeable.
   */
  @NonNull
  public final EmailSubscriptionsCell emailSubscriptionsCell;

  @NonNull
  public final View emailSubscriptionsCellSeparator;

  @NonNull
  public final ImageView emailSubscriptionsIcon;

  @NonNull
  public final LinearLayout emailSubscriptionsInfo;

  @NonNull
  public final TextView emailSubscriptionsSource;

  /**
   * Typed as the platform Switch, so the layout must declare a Switch or a subclass for this
   * field's assignment cast to succeed.
   */
  @NonNull
  public final Switch emailSubscriptionsSwitch;

  @NonNull
  public final TextView emailSubscriptionsTitle;

  /**
   * Private, so bind is the only way to build an instance, and bind calls it only after all six id
   * lookups returned views.
   */
  private EmailSubscriptionsCellBinding(@NonNull EmailSubscriptionsCell rootView,
      @NonNull ImageButton emailSubscriptionsAsAttachment,
      @NonNull EmailSubscriptionsCell emailSubscriptionsCell,
      @NonNull View emailSubscriptionsCellSeparator, @NonNull ImageView emailSubscriptionsIcon,
      @NonNull LinearLayout emailSubscriptionsInfo, @NonNull TextView emailSubscriptionsSource,
      @NonNull Switch emailSubscriptionsSwitch, @NonNull TextView emailSubscriptionsTitle) {
    this.rootView = rootView;
    this.emailSubscriptionsAsAttachment = emailSubscriptionsAsAttachment;
    this.emailSubscriptionsCell = emailSubscriptionsCell;
    this.emailSubscriptionsCellSeparator = emailSubscriptionsCellSeparator;
    this.emailSubscriptionsIcon = emailSubscriptionsIcon;
    this.emailSubscriptionsInfo = emailSubscriptionsInfo;
    this.emailSubscriptionsSource = emailSubscriptionsSource;
    this.emailSubscriptionsSwitch = emailSubscriptionsSwitch;
    this.emailSubscriptionsTitle = emailSubscriptionsTitle;
  }

  @Override
  @NonNull
  public EmailSubscriptionsCell getRoot() {
    return rootView;
  }

  @NonNull
  public static EmailSubscriptionsCellBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the cell with no parent and no attaching, so no layout params come from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmailSubscriptionsCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the returned view is the cell itself. The addView below
    // does any attaching and fails on a null parent.
    View root = inflater.inflate(R.layout.email_subscriptions_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmailSubscriptionsCellBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    // Checks run in field order, and the first null stops the block with id pointing at that view.
    // For example, an absent email_subscriptions_switch is reported even if the title is absent
    // too.
    missingId: {
      id = R.id.email_subscriptions_as_attachment;
      ImageButton emailSubscriptionsAsAttachment = ViewBindings.findChildViewById(rootView, id);
      if (emailSubscriptionsAsAttachment == null) {
        break missingId;
      }

      // Taken from the root by cast rather than by id, so it never fails a null check. It fails
      // with ClassCastException if the root is another type.
      EmailSubscriptionsCell emailSubscriptionsCell = (EmailSubscriptionsCell) rootView;

      id = R.id.email_subscriptions_cell_separator;
      View emailSubscriptionsCellSeparator = ViewBindings.findChildViewById(rootView, id);
      if (emailSubscriptionsCellSeparator == null) {
        break missingId;
      }

      id = R.id.email_subscriptions_icon;
      ImageView emailSubscriptionsIcon = ViewBindings.findChildViewById(rootView, id);
      if (emailSubscriptionsIcon == null) {
        break missingId;
      }

      id = R.id.email_subscriptions_info;
      LinearLayout emailSubscriptionsInfo = ViewBindings.findChildViewById(rootView, id);
      if (emailSubscriptionsInfo == null) {
        break missingId;
      }

      id = R.id.email_subscriptions_source;
      TextView emailSubscriptionsSource = ViewBindings.findChildViewById(rootView, id);
      if (emailSubscriptionsSource == null) {
        break missingId;
      }

      id = R.id.email_subscriptions_switch;
      Switch emailSubscriptionsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (emailSubscriptionsSwitch == null) {
        break missingId;
      }

      id = R.id.email_subscriptions_title;
      TextView emailSubscriptionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (emailSubscriptionsTitle == null) {
        break missingId;
      }

      return new EmailSubscriptionsCellBinding((EmailSubscriptionsCell) rootView,
          emailSubscriptionsAsAttachment, emailSubscriptionsCell, emailSubscriptionsCellSeparator,
          emailSubscriptionsIcon, emailSubscriptionsInfo, emailSubscriptionsSource,
          emailSubscriptionsSwitch, emailSubscriptionsTitle);
    }
    // getResourceName turns id into a readable package:id/name string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
