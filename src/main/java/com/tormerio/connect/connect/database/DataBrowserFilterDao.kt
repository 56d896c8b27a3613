package com.tormerio.connect.connect.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

/**
 * displayName, dataSetName and filterColumnId use NOCASE collation, so lookups on them ignore
 * case. Single-item lookups use LIMIT 1 without ORDER BY, so when several rows match, which one is
 * returned is not fixed. getByCode matches filterColumnId, not the code column.
 */
@Dao
interface DataBrowserFilterDao
{
	/**
	 * Inserts an item in the database
	 *
	 * @param dataBrowserFilterEntity The object that contains the data to insert in the database
	 */
	@Insert
	fun insert(dataBrowserFilterEntity: DataBrowserFilterEntity)

	// Uses Room's default abort strategy: an id already in the table makes the insert fail instead
	// of replacing the row.
	@Insert
	fun insertAll(dataBrowserFilterEntities: List<DataBrowserFilterEntity>)

	/**
	 * Updates an item from the database
	 *
	 * @param dataBrowserFilterEntity The object that contains the data to update in the database
	 */
	@Update
	fun update(dataBrowserFilterEntity: DataBrowserFilterEntity)

	/**
	 * Deletes an item from the database
	 *
	 * @param dataBrowserFilterEntity The object that contains the data to delete in the database
	 */
	@Delete
	fun delete(dataBrowserFilterEntity: DataBrowserFilterEntity)

	/**
	 * Gets an item given its display name
	 *
	 * @param displayName The element display name used to find the item
	 * @return Item found or null if doesn't exist
	 */
	@Query("SELECT * from dataBrowserFilterEntity WHERE displayName = :displayName LIMIT 1")
	fun getByDisplayName(displayName: String): DataBrowserFilterEntity?

	/**
	 * Gets an item given its filter column id and data set id
	 *
	 * @param code The filter column id used to find the item
	 * @param datasetId The data set id used to find the item
	 * @return Item found or null if doesn't exist
	 */
	@Query("SELECT * from dataBrowserFilterEntity WHERE filterColumnId = :code AND dataSetId = :datasetId LIMIT 1")
	fun getByCode(code: String, datasetId: Int): DataBrowserFilterEntity?

	/**
	 * Gets all the items of the given data set, ordered by display name
	 *
	 * @return All items of the data set
	 */
	@Query("SELECT * from dataBrowserFilterEntity WHERE dataSetName = :dataSetName COLLATE NOCASE ORDER BY displayName COLLATE NOCASE ASC")
	fun getAllForDataSet(dataSetName: String = ""): List<DataBrowserFilterEntity>

	/**
	 * Gets count of all the items in the table
	 *
	 * @return Count of all items in the table
	 */
	@Query("SELECT COUNT(*) from dataBrowserFilterEntity")
	fun getCount(): Int

	/**
	 * Remove all the items from the table
	 */
	@Query("DELETE from dataBrowserFilterEntity")
	fun deleteAll()
}
