// Stand-in for WorkManager's PreferenceDao.
package androidx.work.impl.model

import sqlstore.SqlDatabase

class PreferenceDao(private val database: SqlDatabase) {
    fun getLongValue(key: String): Long? =
        database.db.rawQuery("SELECT long_value FROM Preference WHERE `key` = ?", arrayOf(key)).use {
            if (it.moveToFirst() && !it.isNull(0)) it.getLong(0) else null
        }

    fun insertPreference(preference: Preference) =
        database.db.execSQL("INSERT OR REPLACE INTO Preference (`key`, long_value) VALUES (?, ?)", arrayOf(preference.key, preference.value))
}
