/*
 * Holds one screen's UI settings for the toolbar, logo, bottom bar, search input and status bar as
 * mutable fields, which callers may change after construction. The primary constructor takes a
 * styled title, and the secondary ones wrap a plain string and can also set the search hint.
 */
package com.tormerio.connect.connect.fragments

import android.text.SpannableString

import com.tormerio.connect.connect.R

class FragmentConfiguration constructor(
    var showLogo: Boolean,
    var showBottomBar: Boolean,
    toolbarTitle: SpannableString
) {
    var backButtonColor: Int = R.color.whiteColor
    var titleColor: Int = R.color.whiteColor
    var shouldShowToolbar = true
    var toolbarBackgroundId: Int? = null
    var shouldShowBackButton: Boolean = false
    /**
     * Starts empty and is overwritten in init by the constructor's title, so the constructor
     * argument is what a new instance shows.
     */
    var toolbarTitle: SpannableString = SpannableString("")
    var toolbarShouldFollowScroll = true
    var lightStatusBar: Boolean = false
    var shouldShowSearchInput: Boolean = false
    var shouldShowPitchbookSearchInput: Boolean = false
    var singleLine = false
    var queryHint: Int = R.string.search_query_hint

    init {
        this.toolbarTitle = toolbarTitle
        // Init resets the hint to the default. The four-argument constructor assigns its own hint
        // only after this init has run, so its value wins.
        queryHint = R.string.search_query_hint
    }

    constructor(
        showLogo: Boolean,
        showBottomBar: Boolean,
        toolbarTitle: String = "",
    ) : this(showLogo, showBottomBar, SpannableString(toolbarTitle))

    /**
     * queryHint comes after a defaulted parameter, so a caller who wants the default empty title
     * must pass queryHint by name.
     */
    constructor(showLogo: Boolean, showBottomBar: Boolean, toolbarTitle: String = "", queryHint : Int) : this(showLogo, showBottomBar, toolbarTitle) {
        this.queryHint = queryHint
    }
}
