/*
 * One breadcrumb entry, mapped by Gson from the JSON keys Id, Title and IconId.
 */
package com.tormerio.connect.connect.fragments.pitchbook.cells.breadcrumbs_cell

import com.google.gson.annotations.SerializedName

data class BreadcrumbData(@SerializedName("Id") val id: Int?, @SerializedName("Title") val title: String, @SerializedName("IconId") val iconId: String?)
