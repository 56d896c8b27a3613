/*
 * A Room database holding the app's local tables, with one accessor per DAO; callers get it
 * through getInstance.
 */
package com.tormerio.connect.connect.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.tormerio.connect.connect.helpers.CheckVersionHelper

/**
 * Abstract class that defines the database entities
 */
@Database(entities = [RecentSearch::class, FeedbackEntity::class, DataBrowserFilterEntity::class, PitchcardDocumentEntity::class, MapStateEntity::class, RiskCountryEntity::class, RecentDocumentEntity::class], version = CheckVersionHelper.CURRENT_DATABASE_VERSION, exportSchema = false)
abstract class AppDatabase : RoomDatabase()
{
	companion object
	{
		// Prepended to the file name, so setting it before getInstance selects a different
		// database file.
		var prefix = ""

		fun getInstance(context: Context): AppDatabase
		{
			// Builds a new database object on each call from the application context. With no
			// migrations added, a change to CURRENT_DATABASE_VERSION recreates the tables and
			// drops stored rows.
			return Room.databaseBuilder(context.applicationContext, AppDatabase::class.java, prefix + "AppDatabase.db")
				.fallbackToDestructiveMigration()
				.build()
		}
	}

	abstract fun recentSearchesDao(): RecentSearchesDao
	abstract fun feedbackDao(): FeedbackDao
	abstract fun dataBrowserFilterDao(): DataBrowserFilterDao
	abstract fun recentPitchcardDao(): RecentPitchcardDao
	abstract fun recentDocumentDao(): RecentDocumentDao
	abstract fun mapStateDao(): MapStateDao
	abstract fun recentRiskCountryDao(): RecentRiskCountryDao
}
