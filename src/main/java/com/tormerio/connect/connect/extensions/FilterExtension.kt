/*
 * Tells whether this is the folders filter by comparing its text with the Folders_filter string
 * resource.
 */
package com.tormerio.connect.connect.extensions

import com.tormerio.connect.connect.R
import com.tormerio.connect.connect.models.document.Filter

fun Filter.isFolders(): Boolean = filter == getStringRes(R.string.Folders_filter)
