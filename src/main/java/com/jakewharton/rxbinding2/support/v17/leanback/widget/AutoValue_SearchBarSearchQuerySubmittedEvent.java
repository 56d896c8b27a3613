/*
 * Immutable value for the query-submitted event type that pairs a SearchBar with its query text.
 * Both are required to be non-null at construction, and equals, hashCode and toString are built
 * from those two fields only.
 */
package com.jakewharton.rxbinding2.support.v17.leanback.widget;

import androidx.leanback.widget.SearchBar;

final class AutoValue_SearchBarSearchQuerySubmittedEvent extends SearchBarSearchQuerySubmittedEvent {

  private final SearchBar view;
  private final String searchQuery;

  AutoValue_SearchBarSearchQuerySubmittedEvent(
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
    return "SearchBarSearchQuerySubmittedEvent{"
        + "view=" + view + ", "
        + "searchQuery=" + searchQuery
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SearchBarSearchQuerySubmittedEvent) {
      SearchBarSearchQuerySubmittedEvent that = (SearchBarSearchQuerySubmittedEvent) o;
      return (this.view.equals(that.view()))
           && (this.searchQuery.equals(that.searchQuery()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiplies by 1000003 and XORs in each field hash in turn, wrapping on int overflow; for a
    // view hash of 5, the first two steps give 1000003 ^ 5 = 1000006.
    int h = 1;
    h *= 1000003;
    h ^= this.view.hashCode();
    h *= 1000003;
    h ^= this.searchQuery.hashCode();
    return h;
  }

}
