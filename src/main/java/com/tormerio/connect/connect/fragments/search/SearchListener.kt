/*
 * Joins SearchView query-text callbacks and search-close callbacks into one listener type.
 */
package com.tormerio.connect.connect.fragments.search

import androidx.appcompat.widget.SearchView

interface SearchListener: SearchView.OnQueryTextListener, OnSearchCloseListener
