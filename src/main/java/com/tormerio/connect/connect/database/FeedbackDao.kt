package com.tormerio.connect.connect.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

/**
 * getAll and getByConfigurationId have no ORDER BY, so rows come back in no guaranteed order.
 */
@Dao
interface FeedbackDao
{
	/**
	 * Inserts an item in the database
	 *
	 * @param feedbackEntity The object that contains the data to insert in the database
	 */
	@Insert
	fun insert(feedbackEntity: FeedbackEntity)

	// Default abort strategy: an entity whose key already exists makes the insert fail rather than
	// overwrite the row.
	@Insert
	fun insertAll(feedbackEntities: List<FeedbackEntity>)

	/**
	 * Updates an item from the database
	 *
	 * @param feedbackEntity The object that contains the data to update in the database
	 */
	@Update
	fun update(feedbackEntity: FeedbackEntity)

	/**
	 * Deletes an item from the database
	 *
	 * @param feedbackEntity The object that contains the data to delete in the database
	 */
	@Delete
	fun delete(feedbackEntity: FeedbackEntity)

	/**
	 * Gets all the items in the table
	 *
	 * @return All items in the table
	 */
	@Query("SELECT * from feedbackEntity")
	fun getAll(): List<FeedbackEntity>

	/**
	 * Gets count of all the items in the table
	 *
	 * @return Count of all items in the table
	 */
	@Query("SELECT COUNT(*) from feedbackEntity")
	fun getCount(): Int

	/**
	 * Gets the items with the given configuration id
	 *
	 * @return Items with the given configuration id
	 */
	@Query("SELECT * from feedbackEntity WHERE configuration_id = :configurationId")
	fun getByConfigurationId(configurationId: Int): List<FeedbackEntity>

	/**
	 * Remove all the items from the table
	 */
	@Query("DELETE from feedbackEntity")
	fun deleteAll()
}
