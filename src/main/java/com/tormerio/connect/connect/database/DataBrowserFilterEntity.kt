package com.tormerio.connect.connect.database

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * Entity class that defines the table
 *
 * @property id item primary key
 */
@Entity(tableName = "dataBrowserFilterEntity", primaryKeys = ["id"])
data class DataBrowserFilterEntity(
	var id: Long = 0,

	@ColumnInfo(name = "displayName", collate = ColumnInfo.NOCASE)
	var displayName: String = "",

	var code: String = "",

	var gradeCode: String = "",

	var isChecked: Boolean = false,

	var dataSetId: Int = 0,

	@ColumnInfo(name = "dataSetName", collate = ColumnInfo.NOCASE)
	var dataSetName: String = "",

	@ColumnInfo(name = "filterColumnId", collate = ColumnInfo.NOCASE)
	var filterColumnId: String = "",
)
