/*
 * Holds one search suggestion keyword, which Gson reads from the "Keyword" JSON field.
 */
package com.tormerio.connect.connect.fragments.search

import com.google.gson.annotations.SerializedName

data class ConnectSuggestion(@SerializedName("Keyword")var keyword:String)
