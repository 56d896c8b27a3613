/*
 * Gson-mapped response pairing a data set id with its filter columns; absent fields keep 0 and an
 * empty list.
 */
package com.tormerio.connect.connect.models.databrowser

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class DataBrowserFiltersResponse(
        @SerializedName("DataSetId")
        var dataSetId: Int = 0,
        @SerializedName("FiltersColumns")
        var filtersColumns: ArrayList<DataBrowserFilterColumn> = ArrayList()) {

}
