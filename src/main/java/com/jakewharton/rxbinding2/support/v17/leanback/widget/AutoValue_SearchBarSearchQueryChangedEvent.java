/*
 * Holds one SearchBar together with a query string as an immutable value for the query-changed
 * event type. The constructor refuses null for either field, and toString, equals and hashCode use
 * only those two fields, so two events with an equal view and equal text are interchangeable.
 */
package com.jakewharton.rxbinding2.support.v17.leanback.widget;

import androidx.leanback.widget.SearchBar;

final class AutoValue_SearchBarSearchQueryChangedEvent extends SearchBarSearchQueryChangedEvent {

  private final SearchBar view;
  private final String searchQuery;

  AutoValue_SearchBarSearchQueryChangedEvent(
      SearchBar view,
      String searchQuery) {
    // The view is checked before the query, so when both are null the exception names the view.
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
    return "SearchBarSearchQueryChangedEvent{"
        + "view=" + view + ", "
        + "searchQuery=" + searchQuery
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SearchBarSearchQueryChangedEvent) {
      SearchBarSearchQueryChangedEvent that = (SearchBarSearchQueryChangedEvent) o;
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
