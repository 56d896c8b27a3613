/*
 * Event for a change of a SearchBar's query text, built only through create, which returns an
 * AutoValue_ instance holding the bar and the query.
 */
package com.jakewharton.rxbinding2.support.v17.leanback.widget;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.leanback.widget.SearchBar;

/**
 * A change of the search query on a {@link SearchBar}.
 */
public abstract class SearchBarSearchQueryChangedEvent extends SearchBarSearchQueryEvent {
  @CheckResult
  @NonNull
  public static SearchBarSearchQueryChangedEvent create(@NonNull SearchBar view,
      @NonNull String searchQuery) {
    return new AutoValue_SearchBarSearchQueryChangedEvent(view, searchQuery);
  }

  /**
   * The package-private constructor keeps subclasses inside this package.
   */
  SearchBarSearchQueryChangedEvent() {
  }
}
