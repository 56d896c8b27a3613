package com.tormerio.connect.connect.helpers

object CheckVersionHelper {
    /**
     * Schema version of AppDatabase. Raising it without a migration drops and recreates all tables.
     */
    const val CURRENT_DATABASE_VERSION = 1
}
