/*
 * Stores the request-ids JSON string in the SDK settings under KEY_REQUEST_IDS, replacing any
 * earlier value.
 */
package storage

import di.DependencyContainer
import prefs.PreferenceReaders

fun saveRequestIds(json: String) =
    DependencyContainer.appModule.settings.edit().putString(PreferenceReaders.KEY_REQUEST_IDS, json).apply()
