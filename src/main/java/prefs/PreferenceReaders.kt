package prefs

import di.DependencyContainer

object PreferenceReaders {
    const val KEY_REQUEST_IDS = "key_monitoring_request_ids"

    /** The JSON set of answered monitoring request ids, blank when none. */
    val requestIds: () -> String = { DependencyContainer.appModule.settings.getString(KEY_REQUEST_IDS, "").orEmpty() }
}
