/*
 * Wraps the my_email_subscriptions_cell layout, whose root is a MyEmailSubscriptionsCell view
 * holding a separator, an icon, an info container, an image button, two text views and a Switch.
 * inflate builds the tree and passes it to bind. bind first casts the root, then resolves the
 * seven child ids in a fixed order, stopping at the first absent one with an exception that names
 * it. The root is exposed twice: through getRoot and through the public myEmailSubscriptionsCell
 * field, both holding the same object.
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
import com.tormerio.connect.connect.fragments.email_subscriptions.MyEmailSubscriptionsCell;

public final class MyEmailSubscriptionsCellBinding implements ViewBinding {
  /**
   * getRoot returns this typed as MyEmailSubscriptionsCell, so callers can use that class's own
   * methods without a cast.
   */
  @NonNull
  private final MyEmailSubscriptionsCell rootView;

  /**
   * The same instance as rootView; bind fills both from the single root argument.
   */
  @NonNull
  public final MyEmailSubscriptionsCell myEmailSubscriptionsCell;

  @NonNull
  public final View myEmailSubscriptionsCellSeparator;

  @NonNull
  public final ImageView myEmailSubscriptionsIcon;

  @NonNull
  public final LinearLayout myEmailSubscriptionsInfo;

  @NonNull
  public final ImageButton myEmailSubscriptionsSeparateMail;

  @NonNull
  public final TextView myEmailSubscriptionsSource;

  /**
   * An android.widget.Switch, as declared in the layout, not a Material or AppCompat switch.
   */
  @NonNull
  public final Switch myEmailSubscriptionsSwitch;

  @NonNull
  public final TextView myEmailSubscriptionsTitle;

  /**
   * Only bind calls this, after every lookup has succeeded, so none of the arguments is null.
   */
  private MyEmailSubscriptionsCellBinding(@NonNull MyEmailSubscriptionsCell rootView,
      @NonNull MyEmailSubscriptionsCell myEmailSubscriptionsCell,
      @NonNull View myEmailSubscriptionsCellSeparator,
      @NonNull ImageView myEmailSubscriptionsIcon, @NonNull LinearLayout myEmailSubscriptionsInfo,
      @NonNull ImageButton myEmailSubscriptionsSeparateMail,
      @NonNull TextView myEmailSubscriptionsSource, @NonNull Switch myEmailSubscriptionsSwitch,
      @NonNull TextView myEmailSubscriptionsTitle) {
    this.rootView = rootView;
    this.myEmailSubscriptionsCell = myEmailSubscriptionsCell;
    this.myEmailSubscriptionsCellSeparator = myEmailSubscriptionsCellSeparator;
    this.myEmailSubscriptionsIcon = myEmailSubscriptionsIcon;
    this.myEmailSubscriptionsInfo = myEmailSubscriptionsInfo;
    this.myEmailSubscriptionsSeparateMail = myEmailSubscriptionsSeparateMail;
    this.myEmailSubscriptionsSource = myEmailSubscriptionsSource;
    this.myEmailSubscriptionsSwitch = myEmailSubscriptionsSwitch;
    this.myEmailSubscriptionsTitle = myEmailSubscriptionsTitle;
  }

  @Override
  @NonNull
  public MyEmailSubscriptionsCell getRoot() {
    return rootView;
  }

  @NonNull
  public static MyEmailSubscriptionsCellBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyEmailSubscriptionsCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the cell root, which bind casts; with true
    // it would return the parent and the cast would fail.
    View root = inflater.inflate(R.layout.my_email_subscriptions_cell, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyEmailSubscriptionsCellBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast comes before any lookup, so a root of another type throws ClassCastException at
      // once, before any missing child could be reported. No id is needed for it, which is why id
      // is first assigned below.
      MyEmailSubscriptionsCell myEmailSubscriptionsCell = (MyEmailSubscriptionsCell) rootView;

      // From here, each id is stored before its lookup so a null result can be named. The order is
      // separator, icon, info, separate mail, source, switch, title, and only the first missing
      // view in that order is reported.
      id = R.id.my_email_subscriptions_cell_separator;
      View myEmailSubscriptionsCellSeparator = ViewBindings.findChildViewById(rootView, id);
      if (myEmailSubscriptionsCellSeparator == null) {
        break missingId;
      }

      id = R.id.my_email_subscriptions_icon;
      ImageView myEmailSubscriptionsIcon = ViewBindings.findChildViewById(rootView, id);
      if (myEmailSubscriptionsIcon == null) {
        break missingId;
      }

      id = R.id.my_email_subscriptions_info;
      LinearLayout myEmailSubscriptionsInfo = ViewBindings.findChildViewById(rootView, id);
      if (myEmailSubscriptionsInfo == null) {
        break missingId;
      }

      id = R.id.my_email_subscriptions_separate_mail;
      ImageButton myEmailSubscriptionsSeparateMail = ViewBindings.findChildViewById(rootView, id);
      if (myEmailSubscriptionsSeparateMail == null) {
        break missingId;
      }

      id = R.id.my_email_subscriptions_source;
      TextView myEmailSubscriptionsSource = ViewBindings.findChildViewById(rootView, id);
      if (myEmailSubscriptionsSource == null) {
        break missingId;
      }

      id = R.id.my_email_subscriptions_switch;
      Switch myEmailSubscriptionsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (myEmailSubscriptionsSwitch == null) {
        break missingId;
      }

      id = R.id.my_email_subscriptions_title;
      TextView myEmailSubscriptionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (myEmailSubscriptionsTitle == null) {
        break missingId;
      }

      // The root is cast again here; it is the same object as myEmailSubscriptionsCell, so this
      // cannot fail once the first cast has passed.
      return new MyEmailSubscriptionsCellBinding((MyEmailSubscriptionsCell) rootView,
          myEmailSubscriptionsCell, myEmailSubscriptionsCellSeparator, myEmailSubscriptionsIcon,
          myEmailSubscriptionsInfo, myEmailSubscriptionsSeparateMail, myEmailSubscriptionsSource,
          myEmailSubscriptionsSwitch, myEmailSubscriptionsTitle);
    }
    // Only a break reaches here, and by then id always holds one of the seven child ids, never an
    // unassigned value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
