/*
 * Turns a leanback SearchBar's listener callbacks into a stream of query events. On subscribe,
 * once the main-thread check passes, one Listener becomes both the observer's Disposable and the
 * bar's SearchBarListener. Each of its three callbacks wraps the bar and the query in the matching
 * event subclass, but only while not disposed. Disposing sets the bar's listener back to null.
 */
package com.jakewharton.rxbinding2.support.v17.leanback.widget;

import androidx.leanback.widget.SearchBar;

import com.jakewharton.rxbinding2.internal.Preconditions;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.MainThreadDisposable;

/**
 * Emits every search query event of the bar: changes, submits and keyboard dismissals.
 */
final class SearchBarSearchQueryChangeEventsOnSubscribe extends Observable<SearchBarSearchQueryEvent> {
  private final SearchBar view;

  SearchBarSearchQueryChangeEventsOnSubscribe(SearchBar view) {
    this.view = view;
  }

  @Override
  protected void subscribeActual(Observer<? super SearchBarSearchQueryEvent> observer) {
    // Returns early when the check fails, so no listener is attached to the bar from another
    // thread.
    if (!Preconditions.checkMainThread(observer)) {
      return;
    }
    Listener listener = new Listener(view, observer);
    // The observer gets its Disposable before the listener is installed, so it can dispose before
    // any onNext reaches it.
    observer.onSubscribe(listener);
    view.setSearchBarListener(listener);
  }

  static final class Listener extends MainThreadDisposable implements SearchBar.SearchBarListener {
    private final SearchBar view;
    private final Observer<? super SearchBarSearchQueryEvent> observer;

    Listener(SearchBar view, Observer<? super SearchBarSearchQueryEvent> observer) {
      this.view = view;
      this.observer = observer;
    }

    @Override
    public void onSearchQueryChange(String query) {
      // Drops callbacks that arrive after dispose() but before onDispose has detached the
      // listener.
      if (!isDisposed()) {
        observer.onNext(SearchBarSearchQueryChangedEvent.create(view, query));
      }
    }

    @Override
    public void onSearchQuerySubmit(String query) {
      if (!isDisposed()) {
        observer.onNext(SearchBarSearchQuerySubmittedEvent.create(view, query));
      }
    }

    @Override
    public void onKeyboardDismiss(String query) {
      if (!isDisposed()) {
        observer.onNext(SearchBarSearchQueryKeyboardDismissedEvent.create(view, query));
      }
    }

    @Override
    protected void onDispose() {
      // MainThreadDisposable runs this on the main thread, the thread the bar's listener must be
      // changed on.
      view.setSearchBarListener(null);
    }
  }
}
