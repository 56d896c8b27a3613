/*
 * Binds the child views of the article header cell layout to typed final fields, so callers can
 * reach each view without repeated id lookups. Callers get an instance through one of the two
 * inflate methods or through bind. The inflate methods build the view tree from
 * R.layout.article_header_cell and pass it to bind. bind looks up twenty-six required children by
 * id in a fixed order, and only when every one is found does it call the private constructor to
 * store them with the root. If any lookup fails, no binding is created and a NullPointerException
 * names the first missing id.
 */
package com.tormerio.connect.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.tormerio.connect.connect.R;

/**
 * The type Article header cell binding.
 */
public final class ArticleHeaderCellBinding implements ViewBinding {
  /**
   * Holds the root of the layout, kept private and exposed only through getRoot. It is set from
   * the view handed to bind, so it always belongs to the same tree as the child fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The Article viewer attachment icon.
   */
  @NonNull
  public final ImageView articleViewerAttachmentIcon;

  /**
   * The Article viewer bookmark my connect.
   */
  @NonNull
  public final ImageView articleViewerBookmarkMyConnect;

  /**
   * The Article viewer header buttons.
   */
  @NonNull
  public final LinearLayoutCompat articleViewerHeaderButtons;

  /**
   * The Article viewer publication archive icon.
   */
  @NonNull
  public final ImageView articleViewerPublicationArchiveIcon;

  /**
   * The Article viewer publication archive icon background.
   */
  @NonNull
  public final CardView articleViewerPublicationArchiveIconBackground;

  /**
   * The Article viewer published date.
   */
  @NonNull
  public final TextView articleViewerPublishedDate;

  /**
   * The Article viewer sector.
   */
  @NonNull
  public final TextView articleViewerSector;

  /**
   * The Article viewer speak icon.
   */
  @NonNull
  public final CardView articleViewerSpeakIcon;

  /**
   * The Article viewer title in header.
   */
  @NonNull
  public final TextView articleViewerTitleInHeader;

  /**
   * The Article viewer toc icon.
   */
  @NonNull
  public final CardView articleViewerTocIcon;

  /**
   * The Attachment badge.
   */
  @NonNull
  public final TextView attachmentBadge;

  /**
   * The Attachment header.
   */
  @NonNull
  public final LinearLayout attachmentHeader;

  /**
   * The Attachment recycler view.
   */
  @NonNull
  public final ViewPager attachmentRecyclerView;

  /**
   * The Attachment view.
   */
  @NonNull
  public final ConstraintLayout attachmentView;

  /**
   * The Card view.
   */
  @NonNull
  public final CardView cardView;

  /**
   * The Main article header.
   */
  @NonNull
  public final LinearLayoutCompat mainArticleHeader;

  /**
   * The My connect checkmark.
   */
  @NonNull
  public final CardView myConnectCheckmark;

  /**
   * The Rtsa category.
   */
  @NonNull
  // RTSA Article Header
  public final TextView rtsaCategory;

  /**
   * The Rtsa criticality icon.
   */
  @NonNull
  public final ImageView rtsaCriticalityIcon;

  /**
   * The Rtsa criticality text.
   */
  @NonNull
  public final TextView rtsaCriticalityText;

  /**
   * The Rtsa date.
   */
  @NonNull
  public final TextView rtsaDate;

  /**
   * The Rtsa geography.
   */
  @NonNull
  public final TextView rtsaGeography;

  /**
   * The Rtsa location.
   */
  @NonNull
  public final TextView rtsaLocation;

  /**
   * The Rtsa map.
   */
  @NonNull
  public final CardView rtsaMap;

  /**
   * The Rtsa supplementary information.
   */
  // RTSA Supplementary Information
  @NonNull
  public final LinearLayout rtsaSupplementaryInformation;

  /**
   * The View pager layout.
   */
  @NonNull
  public final LinearLayout viewPagerLayout;

  /**
   * Private, so bind is the only way to create an instance, and every argument is a view bind has
   * already checked to be non-null. The constructor itself does no checks.
   */
  private ArticleHeaderCellBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView articleViewerAttachmentIcon,
      @NonNull ImageView articleViewerBookmarkMyConnect,
      @NonNull LinearLayoutCompat articleViewerHeaderButtons,
      @NonNull ImageView articleViewerPublicationArchiveIcon,
      @NonNull CardView articleViewerPublicationArchiveIconBackground,
      @NonNull TextView articleViewerPublishedDate, @NonNull TextView articleViewerSector,
      @NonNull CardView articleViewerSpeakIcon, @NonNull TextView articleViewerTitleInHeader,
      @NonNull CardView articleViewerTocIcon, @NonNull TextView attachmentBadge,
      @NonNull LinearLayout attachmentHeader,
      @NonNull ViewPager attachmentRecyclerView,
      @NonNull ConstraintLayout attachmentView,
      @NonNull CardView cardView, @NonNull LinearLayoutCompat mainArticleHeader,
      @NonNull CardView myConnectCheckmark, @NonNull TextView rtsaCategory,
      @NonNull ImageView rtsaCriticalityIcon, @NonNull TextView rtsaCriticalityText,
      @NonNull TextView rtsaDate, @NonNull TextView rtsaGeography, @NonNull TextView rtsaLocation,
      @NonNull CardView rtsaMap, @NonNull LinearLayout rtsaSupplementaryInformation,
      @NonNull LinearLayout viewPagerLayout) {
    // Each parameter is stored in the field of the same name. Many parameters share a type, such
    // as the TextViews and CardViews, so a reordering here or in the call in bind would still
    // compile but bind the wrong view to a field.
    this.rootView = rootView;
    this.articleViewerAttachmentIcon = articleViewerAttachmentIcon;
    this.articleViewerBookmarkMyConnect = articleViewerBookmarkMyConnect;
    this.articleViewerHeaderButtons = articleViewerHeaderButtons;
    this.articleViewerPublicationArchiveIcon = articleViewerPublicationArchiveIcon;
    this.articleViewerPublicationArchiveIconBackground = articleViewerPublicationArchiveIconBackground;
    this.articleViewerPublishedDate = articleViewerPublishedDate;
    this.articleViewerSector = articleViewerSector;
    this.articleViewerSpeakIcon = articleViewerSpeakIcon;
    this.articleViewerTitleInHeader = articleViewerTitleInHeader;
    this.articleViewerTocIcon = articleViewerTocIcon;
    this.attachmentBadge = attachmentBadge;
    this.attachmentHeader = attachmentHeader;
    this.attachmentRecyclerView = attachmentRecyclerView;
    this.attachmentView = attachmentView;
    this.cardView = cardView;
    this.mainArticleHeader = mainArticleHeader;
    this.myConnectCheckmark = myConnectCheckmark;
    this.rtsaCategory = rtsaCategory;
    this.rtsaCriticalityIcon = rtsaCriticalityIcon;
    this.rtsaCriticalityText = rtsaCriticalityText;
    this.rtsaDate = rtsaDate;
    this.rtsaGeography = rtsaGeography;
    this.rtsaLocation = rtsaLocation;
    this.rtsaMap = rtsaMap;
    this.rtsaSupplementaryInformation = rtsaSupplementaryInformation;
    this.viewPagerLayout = viewPagerLayout;
  }

  /**
   * Overrides the ViewBinding method with the narrower ConstraintLayout return type, so callers
   * can use layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that was passed to bind, not a copy. Adding this root to a hierarchy
    // is the caller's job unless inflate attached it.
    return rootView;
  }

  /**
   * Inflate article header cell binding.
   *
   * @param inflater the inflater
   * @return the article header cell binding
   */
  @NonNull
  public static ArticleHeaderCellBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment. The returned root is detached, and the caller
    // must add getRoot() to a container before it can be shown.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate article header cell binding.
   *
   * @param inflater the inflater
   * @param parent   the parent
   * @param attachToParent the attach to parent
   * @return the article header cell binding
   */
  @NonNull
  public static ArticleHeaderCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed to the inflater, even when the caller asked for attachment. With
    // true, LayoutInflater would return the parent rather than the layout root, and bind would
    // then search the wrong view. Passing parent still lets the inflater build the root's layout
    // params for that parent's type.
    View root = inflater.inflate(R.layout.article_header_cell, parent, false);
    // Attachment is done here instead, after inflation. When attachToParent is true, parent must
    // be non-null: with a null parent, the addView call below throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment. If a required view is missing, bind throws, and the root
    // stays added to the parent even though no binding is returned.
    return bind(root);
  }

  /**
   * Bind article header cell binding.
   *
   * @param rootView the root view
   * @return the article header cell binding
   */
  @NonNull
  public static ArticleHeaderCellBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Labeled block. Each failed lookup breaks out with id still holding the id that failed. The
    // success path returns from inside the block, so the code after it runs only on failure and
    // never sees an unset id.
    missingId: {
      // Lookups go through ViewBindings.findChildViewById under rootView, and their order decides
      // which id is reported. For example, if both rtsa_map and view_pager_layout are absent, the
      // exception names rtsa_map, because that lookup runs first and breaks out before
      // view_pager_layout is tried.
      id = R.id.article_viewer_attachment_icon;
      ImageView articleViewerAttachmentIcon = ViewBindings.findChildViewById(rootView, id);
      if (articleViewerAttachmentIcon == null) {
        break missingId;
      }

      id = R.id.article_viewer_bookmark_my_connect;
      ImageView articleViewerBookmarkMyConnect = ViewBindings.findChildViewById(rootView, id);
      if (articleViewerBookmarkMyConnect == null) {
        break missingId;
      }

      id = R.id.article_viewer_header_buttons;
      LinearLayoutCompat articleViewerHeaderButtons = ViewBindings.findChildViewById(rootView, id);
      if (articleViewerHeaderButtons == null) {
        break missingId;
      }

      id = R.id.article_viewer_publication_archive_icon;
      ImageView articleViewerPublicationArchiveIcon = ViewBindings.findChildViewById(rootView, id);
      if (articleViewerPublicationArchiveIcon == null) {
        break missingId;
      }

      id = R.id.article_viewer_publication_archive_icon_background;
      CardView articleViewerPublicationArchiveIconBackground = ViewBindings.findChildViewById(rootView, id);
      if (articleViewerPublicationArchiveIconBackground == null) {
        break missingId;
      }

      id = R.id.article_viewer_published_date;
      TextView articleViewerPublishedDate = ViewBindings.findChildViewById(rootView, id);
      if (articleViewerPublishedDate == null) {
        break missingId;
      }

      id = R.id.article_viewer_sector;
      TextView articleViewerSector = ViewBindings.findChildViewById(rootView, id);
      if (articleViewerSector == null) {
        break missingId;
      }

      id = R.id.article_viewer_speak_icon;
      CardView articleViewerSpeakIcon = ViewBindings.findChildViewById(rootView, id);
      if (articleViewerSpeakIcon == null) {
        break missingId;
      }

      id = R.id.article_viewer_title_in_header;
      TextView articleViewerTitleInHeader = ViewBindings.findChildViewById(rootView, id);
      if (articleViewerTitleInHeader == null) {
        break missingId;
      }

      id = R.id.article_viewer_toc_icon;
      CardView articleViewerTocIcon = ViewBindings.findChildViewById(rootView, id);
      if (articleViewerTocIcon == null) {
        break missingId;
      }

      id = R.id.attachment_badge;
      TextView attachmentBadge = ViewBindings.findChildViewById(rootView, id);
      if (attachmentBadge == null) {
        break missingId;
      }

      id = R.id.attachment_header;
      LinearLayout attachmentHeader = ViewBindings.findChildViewById(rootView, id);
      if (attachmentHeader == null) {
        break missingId;
      }

      id = R.id.attachmentRecyclerView;
      ViewPager attachmentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (attachmentRecyclerView == null) {
        break missingId;
      }

      id = R.id.attachment_view;
      ConstraintLayout attachmentView = ViewBindings.findChildViewById(rootView, id);
      if (attachmentView == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.main_article_header;
      LinearLayoutCompat mainArticleHeader = ViewBindings.findChildViewById(rootView, id);
      if (mainArticleHeader == null) {
        break missingId;
      }

      id = R.id.my_connect_checkmark;
      CardView myConnectCheckmark = ViewBindings.findChildViewById(rootView, id);
      if (myConnectCheckmark == null) {
        break missingId;
      }

      // The rtsa views are required like every other child. A layout that omits any of them makes
      // bind throw, even if the caller never uses those fields.
      id = R.id.rtsa_category;
      TextView rtsaCategory = ViewBindings.findChildViewById(rootView, id);
      if (rtsaCategory == null) {
        break missingId;
      }

      id = R.id.rtsa_criticality_icon;
      ImageView rtsaCriticalityIcon = ViewBindings.findChildViewById(rootView, id);
      if (rtsaCriticalityIcon == null) {
        break missingId;
      }

      id = R.id.rtsa_criticality_text;
      TextView rtsaCriticalityText = ViewBindings.findChildViewById(rootView, id);
      if (rtsaCriticalityText == null) {
        break missingId;
      }

      id = R.id.rtsa_date;
      TextView rtsaDate = ViewBindings.findChildViewById(rootView, id);
      if (rtsaDate == null) {
        break missingId;
      }

      id = R.id.rtsa_geography;
      TextView rtsaGeography = ViewBindings.findChildViewById(rootView, id);
      if (rtsaGeography == null) {
        break missingId;
      }

      id = R.id.rtsa_location;
      TextView rtsaLocation = ViewBindings.findChildViewById(rootView, id);
      if (rtsaLocation == null) {
        break missingId;
      }

      id = R.id.rtsa_map;
      CardView rtsaMap = ViewBindings.findChildViewById(rootView, id);
      if (rtsaMap == null) {
        break missingId;
      }

      id = R.id.rtsa_supplementary_information;
      LinearLayout rtsaSupplementaryInformation = ViewBindings.findChildViewById(rootView, id);
      if (rtsaSupplementaryInformation == null) {
        break missingId;
      }

      id = R.id.view_pager_layout;
      LinearLayout viewPagerLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerLayout == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after every child lookup succeeds. A root of
      // another type with all children present fails with a ClassCastException, not the
      // missing-view exception. The argument order must match the constructor's parameter order
      // exactly.
      return new ArticleHeaderCellBinding((ConstraintLayout) rootView, articleViewerAttachmentIcon,
          articleViewerBookmarkMyConnect, articleViewerHeaderButtons,
          articleViewerPublicationArchiveIcon, articleViewerPublicationArchiveIconBackground,
          articleViewerPublishedDate, articleViewerSector, articleViewerSpeakIcon,
          articleViewerTitleInHeader, articleViewerTocIcon, attachmentBadge, attachmentHeader,
          attachmentRecyclerView, attachmentView, cardView, mainArticleHeader, myConnectCheckmark,
          rtsaCategory, rtsaCriticalityIcon, rtsaCriticalityText, rtsaDate, rtsaGeography,
          rtsaLocation, rtsaMap, rtsaSupplementaryInformation, viewPagerLayout);
    }
    // Converts the numeric id to its resource name (package, type and entry) through the root's
    // Resources, so the message shows a readable name rather than a number. The id always comes
    // from R, so it names a resource this app defines.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, which keeps the @NonNull promise on bind. Callers that can
    // meet a partial layout must catch this exception rather than check the result for null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
