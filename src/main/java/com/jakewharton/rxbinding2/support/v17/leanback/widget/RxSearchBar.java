package com.jakewharton.rxbinding2.support.v17.leanback.widget;

import androidx.leanback.widget.SearchBar;

import com.jakewharton.rxbinding2.internal.Preconditions;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

/**
 * Static factory methods for creating {@linkplain Observable observables} and
 * {@linkplain Consumer actions} for {@link SearchBar}.
 */
public final class RxSearchBar {

  /**
   * Create a {@linkplain Observable observable} of search query change events on {@code view}.
   * <p>
   * <em>Warning:</em> The created observable keeps a strong reference to {@code view}. Unsubscribe
   * to free this reference.
   */
  public static Observable<SearchBarSearchQueryEvent> searchQueryChangeEvents(
      SearchBar view) {
    // Checked eagerly, so a null view fails when the observable is created rather than at
    // subscription.
    Preconditions.checkNotNull(view, "view == null");
    return new SearchBarSearchQueryChangeEventsOnSubscribe(view);
  }

  /**
   * Create a {@linkplain Observable observable} of search query changes on {@code view}.
   * <p>
   * <em>Warning:</em> The created observable keeps a strong reference to {@code view}. Unsubscribe
   * to free this reference.
   */
  public static Observable<String> searchQueryChanges(
      SearchBar view) {
    // Same eager null check as above. Only the query string is emitted, not the whole event.
    Preconditions.checkNotNull(view, "view == null");
    return new SearchBarSearchQueryChangesOnSubscribe(view);
  }

  /**
   * An action which sets the search query of {@code view}.
   *
   * @deprecated Use the {@code accept} method directly.
   */
  @Deprecated
  public static Consumer<? super String> searchQuery(final SearchBar view) {
    Preconditions.checkNotNull(view, "view == null");
    // The lambda captures view, so the consumer keeps a strong reference to it for as long as the
    // consumer lives.
    return text -> view.setSearchQuery(text);
  }

  /**
   * Throws so that even reflective construction fails, because the class offers only static
   * methods.
   */
  private RxSearchBar() {
    throw new AssertionError("No instances.");
  }
}
