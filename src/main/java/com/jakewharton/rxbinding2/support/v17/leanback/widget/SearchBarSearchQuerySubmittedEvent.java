/*
 * Event for a query submitted on a SearchBar, built only through create, which returns an
 * AutoValue_ instance carrying the bar and the submitted text.
 */
package com.jakewharton.rxbinding2.support.v17.leanback.widget;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.leanback.widget.SearchBar;

/**
 * A search query submitted on a {@link SearchBar}.
 */
public abstract class SearchBarSearchQuerySubmittedEvent extends SearchBarSearchQueryEvent {
  @CheckResult
  @NonNull
  public static SearchBarSearchQuerySubmittedEvent create(@NonNull SearchBar view,
      @NonNull String searchQuery) {
    return new AutoValue_SearchBarSearchQuerySubmittedEvent(view, searchQuery);
  }

  /**
   * The package-private constructor limits subclasses to this package.
   */
  SearchBarSearchQuerySubmittedEvent() {
  }
}
