/*
 * Streams the bare query text from a SearchBar's change callbacks as Strings. Subscribing makes
 * one Listener both the observer's Disposable and the bar's listener. The submit and
 * keyboard-dismiss callbacks have empty bodies, so only changes reach the observer. Disposing sets
 * the bar's listener to null.
 */
package com.jakewharton.rxbinding2.support.v17.leanback.widget;

import androidx.leanback.widget.SearchBar;

import com.jakewharton.rxbinding2.internal.Preconditions;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.MainThreadDisposable;

/**
 * Emits the query text on each change of the bar's search query; submits and keyboard dismissals
 * are not emitted.
 */
final class SearchBarSearchQueryChangesOnSubscribe extends Observable<String> {
  private final SearchBar view;

  SearchBarSearchQueryChangesOnSubscribe(SearchBar view) {
    this.view = view;
  }

  @Override
  protected void subscribeActual(Observer<? super String> observer) {
    // Returns early when the check fails, so no listener is attached from another thread.
    if (!Preconditions.checkMainThread(observer)) {
      return;
    }
    Listener listener = new Listener(view, observer);
    // The observer holds the Disposable before the listener is installed, so it can dispose before
    // the first value arrives.
    observer.onSubscribe(listener);
    view.setSearchBarListener(listener);
  }

  static final class Listener extends MainThreadDisposable implements SearchBar.SearchBarListener {
    private final SearchBar view;
    private final Observer<? super String> observer;

    Listener(SearchBar view, Observer<? super String> observer) {
      this.view = view;
      this.observer = observer;
    }

    @Override
    public void onSearchQueryChange(String query) {
      // Skips callbacks that arrive after dispose() but before onDispose clears the listener.
      if (!isDisposed()) {
        observer.onNext(query);
      }
    }

    /**
     * Empty on purpose of the contract: a submit adds nothing to a stream of text changes.
     */
    @Override
    public void onSearchQuerySubmit(String query) {
    }

    @Override
    public void onKeyboardDismiss(String query) {
    }

    @Override
    protected void onDispose() {
      // Runs on the main thread through MainThreadDisposable and detaches this stream from the
      // bar.
      view.setSearchBarListener(null);
    }
  }
}
