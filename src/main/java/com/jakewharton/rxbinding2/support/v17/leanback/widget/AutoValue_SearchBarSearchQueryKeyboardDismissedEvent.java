/*
 * Stores a SearchBar and a query string for the keyboard-dismissed event type; both are fixed at
 * construction and never null. Equality and hashing use both fields, and toString prints them in
 * the form SearchBarSearchQueryKeyboardDismissedEvent{view=..., searchQuery=...}.
 */
package com.jakewharton.rxbinding2.support.v17.leanback.widget;

import androidx.leanback.widget.SearchBar;

final class AutoValue_SearchBarSearchQueryKeyboardDismissedEvent
    extends SearchBarSearchQueryKeyboardDismissedEvent {

  private final SearchBar view;
  private final String searchQuery;

  AutoValue_SearchBarSearchQueryKeyboardDismissedEvent(
      SearchBar view,
      String searchQuery) {
    if (view == null) {
      throw new NullPointerException("Null view");
    }
    this.view = view;
    if (searchQuery == null) {
      throw new NullPointerException("Null searchQuery");
    }
    this.searchQuery = searchQuery;
  }

  @Override
  public SearchBar view() {
    return view;
  }

  @Override
  public String searchQuery() {
    return searchQuery;
  }

  @Override
  public String toString() {
    return "SearchBarSearchQueryKeyboardDismissedEvent{"
        + "view=" + view + ", "
        + "searchQuery=" + searchQuery
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any other type, including null, fails the instanceof test and yields false.
    if (o instanceof SearchBarSearchQueryKeyboardDismissedEvent) {
      SearchBarSearchQueryKeyboardDismissedEvent that =
          (SearchBarSearchQueryKeyboardDismissedEvent) o;
      // Reads the other object through its accessors, so any
      // SearchBarSearchQueryKeyboardDismissedEvent subtype with an equal view and query counts as
      // equal.
      return (this.view.equals(that.view()))
           && (this.searchQuery.equals(that.searchQuery()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.view.hashCode();
    h *= 1000003;
    h ^= this.searchQuery.hashCode();
    return h;
  }

}
