package storage

import di.DependencyContainer
import prefs.PreferenceReaders

/** Keeps the JSON set of answered monitoring request ids. */
fun saveRequestIds(json: String) =
    DependencyContainer.appModule.settings.edit().putString(PreferenceReaders.KEY_REQUEST_IDS, json).apply()
