/*
 * Binds the activity_login layout so callers can reach the username and password fields, the login
 * button, the error text, the password toggle image, the logo, and the problem-with-login and
 * terms-of-use texts. The root FrameLayout is exposed through getRoot and again as
 * activityLoginRootLayout. inflate passes the inflated root to bind. bind checks eleven child IDs
 * in a fixed order and throws at the first one not found, so any binding it returns has every
 * looked-up field set.
 */
package com.tormerio.connect.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormerio.connect.connect.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the same view as rootView, taken by casting the root rather than by an ID lookup.
   */
  @NonNull
  public final FrameLayout activityLoginRootLayout;

  @NonNull
  public final FrameLayout alphaFrame;

  @NonNull
  public final ImageView connectLogo;

  @NonNull
  public final FrameLayout customerCareLayout;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final Button loginAction;

  @NonNull
  public final TextView loginErrorTextView;

  @NonNull
  public final EditText passwordEditText;

  @NonNull
  public final TextView problemWithLoginAction;

  @NonNull
  public final ImageView showPasswordButton;

  @NonNull
  public final TextView termsOfUse;

  @NonNull
  public final EditText usernameEditText;

  /**
   * Private, so instances come only from bind, after all eleven lookups have returned non-null
   * views.
   */
  private ActivityLoginBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout activityLoginRootLayout, @NonNull FrameLayout alphaFrame,
      @NonNull ImageView connectLogo, @NonNull FrameLayout customerCareLayout,
      @NonNull LinearLayout linearLayout, @NonNull Button loginAction,
      @NonNull TextView loginErrorTextView, @NonNull EditText passwordEditText,
      @NonNull TextView problemWithLoginAction, @NonNull ImageView showPasswordButton,
      @NonNull TextView termsOfUse, @NonNull EditText usernameEditText) {
    this.rootView = rootView;
    this.activityLoginRootLayout = activityLoginRootLayout;
    this.alphaFrame = alphaFrame;
    this.connectLogo = connectLogo;
    this.customerCareLayout = customerCareLayout;
    this.linearLayout = linearLayout;
    this.loginAction = loginAction;
    this.loginErrorTextView = loginErrorTextView;
    this.passwordEditText = passwordEditText;
    this.problemWithLoginAction = problemWithLoginAction;
    this.showPasswordButton = showPasswordButton;
    this.termsOfUse = termsOfUse;
    this.usernameEditText = usernameEditText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The root is attached by addView below when
    // requested, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root is cast before any id is assigned, so a root that is not a FrameLayout throws
      // ClassCastException instead of reaching the missing-view message.
      FrameLayout activityLoginRootLayout = (FrameLayout) rootView;

      // Lookups run in alphabetical ID order, and that order decides which ID is reported when
      // several are missing. Example: if both password_edit_text and terms_of_use are absent, the
      // break at password_edit_text happens first, and only that name appears in the exception.
      id = R.id.alpha_frame;
      FrameLayout alphaFrame = ViewBindings.findChildViewById(rootView, id);
      if (alphaFrame == null) {
        break missingId;
      }

      id = R.id.connect_logo;
      ImageView connectLogo = ViewBindings.findChildViewById(rootView, id);
      if (connectLogo == null) {
        break missingId;
      }

      id = R.id.customer_care_layout;
      FrameLayout customerCareLayout = ViewBindings.findChildViewById(rootView, id);
      if (customerCareLayout == null) {
        break missingId;
      }

      id = R.id.linear_layout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.login_action;
      Button loginAction = ViewBindings.findChildViewById(rootView, id);
      if (loginAction == null) {
        break missingId;
      }

      id = R.id.login_error_text_view;
      TextView loginErrorTextView = ViewBindings.findChildViewById(rootView, id);
      if (loginErrorTextView == null) {
        break missingId;
      }

      id = R.id.password_edit_text;
      EditText passwordEditText = ViewBindings.findChildViewById(rootView, id);
      if (passwordEditText == null) {
        break missingId;
      }

      id = R.id.problem_with_login_action;
      TextView problemWithLoginAction = ViewBindings.findChildViewById(rootView, id);
      if (problemWithLoginAction == null) {
        break missingId;
      }

      id = R.id.show_password_button;
      ImageView showPasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (showPasswordButton == null) {
        break missingId;
      }

      id = R.id.terms_of_use;
      TextView termsOfUse = ViewBindings.findChildViewById(rootView, id);
      if (termsOfUse == null) {
        break missingId;
      }

      id = R.id.username_edit_text;
      EditText usernameEditText = ViewBindings.findChildViewById(rootView, id);
      if (usernameEditText == null) {
        break missingId;
      }

      return new ActivityLoginBinding((FrameLayout) rootView, activityLoginRootLayout, alphaFrame,
          connectLogo, customerCareLayout, linearLayout, loginAction, loginErrorTextView,
          passwordEditText, problemWithLoginAction, showPasswordButton, termsOfUse,
          usernameEditText);
    }
    // id still holds the ID whose lookup returned null. getResourceName turns it into its
    // package:type/entry name for the message, and the error surfaces as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
