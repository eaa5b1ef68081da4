// Stand-in for WorkManager's PreferenceDao.
package androidx.work.impl.model

import androidx.room.RoomDatabase

class PreferenceDao(private val database: RoomDatabase) {
    /**
     * Reads without the main-thread check that Room's generated DAO makes.
     */
    fun getLongValue(key: String): Long? =
        database.db.rawQuery("SELECT long_value FROM Preference WHERE `key` = ?", arrayOf(key)).use {
            if (it.moveToFirst() && !it.isNull(0)) it.getLong(0) else null
        }

    fun insertPreference(preference: Preference) =
        database.db.execSQL("INSERT OR REPLACE INTO Preference (`key`, long_value) VALUES (?, ?)", arrayOf(preference.key, preference.value))
}
