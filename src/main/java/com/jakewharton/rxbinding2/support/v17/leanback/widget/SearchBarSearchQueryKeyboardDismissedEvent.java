package com.jakewharton.rxbinding2.support.v17.leanback.widget;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.leanback.widget.SearchBar;

/**
 * The search query of a {@link SearchBar} at the moment its keyboard was dismissed.
 */
public abstract class SearchBarSearchQueryKeyboardDismissedEvent extends SearchBarSearchQueryEvent {
  @CheckResult
  @NonNull
  public static SearchBarSearchQueryKeyboardDismissedEvent create(@NonNull SearchBar view,
      @NonNull String searchQuery) {
    return new AutoValue_SearchBarSearchQueryKeyboardDismissedEvent(view, searchQuery);
  }

  SearchBarSearchQueryKeyboardDismissedEvent() {
  }
}
