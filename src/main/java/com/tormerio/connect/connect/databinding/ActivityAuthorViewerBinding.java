/*
 * Binds the author viewer layout to typed references for the author header, an expandable
 * biography section, a contact table with email, location and telephone rows, and a recent
 * research list. Both inflate overloads finish in bind, which resolves twenty-four children in a
 * fixed order, casts the root to CoordinatorLayout and hands everything to the private
 * constructor. Because construction happens only after every lookup succeeds, each public field of
 * a returned binding is non-null. The first id not found stops binding with a NullPointerException
 * naming that resource, and a view found under an id but of the wrong class fails with
 * ClassCastException instead.
 */
package com.tormerio.connect.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.tormerio.connect.connect.R;
import com.tormerio.connect.connect.fragments.pitchbook.ExpandableLayout;

public final class ActivityAuthorViewerBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot; unlike some layouts, no public field refers to it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView arrowBio;

  @NonNull
  public final FrameLayout authorErrorView;

  @NonNull
  public final ImageView authorImage;

  /**
   * Typed as a CardView and separate from authorImage, which is the ImageView; callers that want
   * the image itself should use authorImage.
   */
  @NonNull
  public final CardView authorImageView;

  @NonNull
  public final TextView authorName;

  @NonNull
  public final TextView authorTitle;

  @NonNull
  public final AppBarLayout authorViewerAppbar;

  @NonNull
  public final NestedScrollView authorViewerScroll;

  @NonNull
  public final Toolbar authorViewerToolbar;

  /**
   * A FrameLayout separate from authorErrorView; both are required, so the layout must contain
   * both ids even if only one is shown at a time.
   */
  @NonNull
  public final FrameLayout authorWaitingIndicator;

  @NonNull
  public final TextView bio;

  /**
   * Typed as the app's own ExpandableLayout class. The assignment in bind casts whatever view
   * holds this id to that class, so a view of another class fails with ClassCastException, not the
   * missing-view message.
   */
  @NonNull
  public final ExpandableLayout bioExpandable;

  @NonNull
  public final LinearLayout buttonToCollapseExpand;

  @NonNull
  public final TableLayout contactTable;

  @NonNull
  public final TextView email;

  /**
   * Bound separately from email, so callers hold both the row and the text view, and both ids must
   * exist for bind to succeed; the same holds for the location and telephone pairs.
   */
  @NonNull
  public final TableRow emailRow;

  @NonNull
  public final RelativeLayout expandableBioContainer;

  /**
   * Declared as a plain View, so a view of any class under this id satisfies the binding.
   */
  @NonNull
  public final View expandableLayoutGradient;

  @NonNull
  public final TextView location;

  @NonNull
  public final TableRow locationRow;

  @NonNull
  public final TextView recentResearchTitle;

  @NonNull
  public final RecyclerView recyclerRecentResearch;

  @NonNull
  public final TextView telephone;

  @NonNull
  public final TableRow telephoneRow;

  /**
   * Parameters are positional and many share a type, so the call in bind must list them in exactly
   * this order; swapping two TextView arguments, such as email and location, would still compile
   * but bind the wrong views to the fields.
   */
  private ActivityAuthorViewerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView arrowBio, @NonNull FrameLayout authorErrorView,
      @NonNull ImageView authorImage, @NonNull CardView authorImageView,
      @NonNull TextView authorName, @NonNull TextView authorTitle,
      @NonNull AppBarLayout authorViewerAppbar, @NonNull NestedScrollView authorViewerScroll,
      @NonNull Toolbar authorViewerToolbar, @NonNull FrameLayout authorWaitingIndicator,
      @NonNull TextView bio, @NonNull ExpandableLayout bioExpandable,
      @NonNull LinearLayout buttonToCollapseExpand, @NonNull TableLayout contactTable,
      @NonNull TextView email, @NonNull TableRow emailRow,
      @NonNull RelativeLayout expandableBioContainer, @NonNull View expandableLayoutGradient,
      @NonNull TextView location, @NonNull TableRow locationRow,
      @NonNull TextView recentResearchTitle, @NonNull RecyclerView recyclerRecentResearch,
      @NonNull TextView telephone, @NonNull TableRow telephoneRow) {
    // Plain field assignment with no checks; the non-null guarantee rests entirely on bind having
    // rejected every missing view first.
    this.rootView = rootView;
    this.arrowBio = arrowBio;
    this.authorErrorView = authorErrorView;
    this.authorImage = authorImage;
    this.authorImageView = authorImageView;
    this.authorName = authorName;
    this.authorTitle = authorTitle;
    this.authorViewerAppbar = authorViewerAppbar;
    this.authorViewerScroll = authorViewerScroll;
    this.authorViewerToolbar = authorViewerToolbar;
    this.authorWaitingIndicator = authorWaitingIndicator;
    this.bio = bio;
    this.bioExpandable = bioExpandable;
    this.buttonToCollapseExpand = buttonToCollapseExpand;
    this.contactTable = contactTable;
    this.email = email;
    this.emailRow = emailRow;
    this.expandableBioContainer = expandableBioContainer;
    this.expandableLayoutGradient = expandableLayoutGradient;
    this.location = location;
    this.locationRow = locationRow;
    this.recentResearchTitle = recentResearchTitle;
    this.recyclerRecentResearch = recyclerRecentResearch;
    this.telephone = telephone;
    this.telephoneRow = telephoneRow;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthorViewerBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment: the inflated root gets no layout params from a container, and
    // the caller must add getRoot to a view tree or set it as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthorViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so bind receives the layout's own root; when attachToParent is
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_author_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthorViewerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Checks follow the order of the constructor parameters. When several views are missing, only
    // the first in this sequence is reported; for example, absent bio and telephone ids give a
    // message naming bio.
    missingId: {
      id = R.id.arrow_bio;
      ImageView arrowBio = ViewBindings.findChildViewById(rootView, id);
      if (arrowBio == null) {
        break missingId;
      }

      id = R.id.author_error_view;
      FrameLayout authorErrorView = ViewBindings.findChildViewById(rootView, id);
      if (authorErrorView == null) {
        break missingId;
      }

      id = R.id.author_image;
      ImageView authorImage = ViewBindings.findChildViewById(rootView, id);
      if (authorImage == null) {
        break missingId;
      }

      id = R.id.author_image_view;
      CardView authorImageView = ViewBindings.findChildViewById(rootView, id);
      if (authorImageView == null) {
        break missingId;
      }

      id = R.id.author_name;
      TextView authorName = ViewBindings.findChildViewById(rootView, id);
      if (authorName == null) {
        break missingId;
      }

      id = R.id.author_title;
      TextView authorTitle = ViewBindings.findChildViewById(rootView, id);
      if (authorTitle == null) {
        break missingId;
      }

      id = R.id.author_viewer_appbar;
      AppBarLayout authorViewerAppbar = ViewBindings.findChildViewById(rootView, id);
      if (authorViewerAppbar == null) {
        break missingId;
      }

      id = R.id.author_viewer_scroll;
      NestedScrollView authorViewerScroll = ViewBindings.findChildViewById(rootView, id);
      if (authorViewerScroll == null) {
        break missingId;
      }

      id = R.id.author_viewer_toolbar;
      Toolbar authorViewerToolbar = ViewBindings.findChildViewById(rootView, id);
      if (authorViewerToolbar == null) {
        break missingId;
      }

      id = R.id.author_waiting_indicator;
      FrameLayout authorWaitingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (authorWaitingIndicator == null) {
        break missingId;
      }

      id = R.id.bio;
      TextView bio = ViewBindings.findChildViewById(rootView, id);
      if (bio == null) {
        break missingId;
      }

      id = R.id.bio_expandable;
      // The generic lookup returns the type this variable declares, so the hidden cast happens on
      // this line.
      ExpandableLayout bioExpandable = ViewBindings.findChildViewById(rootView, id);
      if (bioExpandable == null) {
        break missingId;
      }

      id = R.id.button_to_collapse_expand;
      LinearLayout buttonToCollapseExpand = ViewBindings.findChildViewById(rootView, id);
      if (buttonToCollapseExpand == null) {
        break missingId;
      }

      id = R.id.contact_table;
      TableLayout contactTable = ViewBindings.findChildViewById(rootView, id);
      if (contactTable == null) {
        break missingId;
      }

      id = R.id.email;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.email_row;
      TableRow emailRow = ViewBindings.findChildViewById(rootView, id);
      if (emailRow == null) {
        break missingId;
      }

      id = R.id.expandable_bio_container;
      RelativeLayout expandableBioContainer = ViewBindings.findChildViewById(rootView, id);
      if (expandableBioContainer == null) {
        break missingId;
      }

      id = R.id.expandable_layout_gradient;
      // Since the target type is View, only a missing id can stop binding here, never a class
      // mismatch.
      View expandableLayoutGradient = ViewBindings.findChildViewById(rootView, id);
      if (expandableLayoutGradient == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.location_row;
      TableRow locationRow = ViewBindings.findChildViewById(rootView, id);
      if (locationRow == null) {
        break missingId;
      }

      id = R.id.recent_research_title;
      TextView recentResearchTitle = ViewBindings.findChildViewById(rootView, id);
      if (recentResearchTitle == null) {
        break missingId;
      }

      id = R.id.recycler_recent_research;
      RecyclerView recyclerRecentResearch = ViewBindings.findChildViewById(rootView, id);
      if (recyclerRecentResearch == null) {
        break missingId;
      }

      id = R.id.telephone;
      TextView telephone = ViewBindings.findChildViewById(rootView, id);
      if (telephone == null) {
        break missingId;
      }

      id = R.id.telephone_row;
      TableRow telephoneRow = ViewBindings.findChildViewById(rootView, id);
      if (telephoneRow == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a CoordinatorLayout throws
      // ClassCastException only after all twenty-four children have been found.
      return new ActivityAuthorViewerBinding((CoordinatorLayout) rootView, arrowBio,
          authorErrorView, authorImage, authorImageView, authorName, authorTitle, authorViewerAppbar,
          authorViewerScroll, authorViewerToolbar, authorWaitingIndicator, bio, bioExpandable,
          buttonToCollapseExpand, contactTable, email, emailRow, expandableBioContainer,
          expandableLayoutGradient, location, locationRow, recentResearchTitle,
          recyclerRecentResearch, telephone, telephoneRow);
    }
    // id holds the id of the failed lookup, and its full package:type/entry name is added to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
