// Stand-in for Crashlytics' CrashlyticsFileMarker: its store and marker name.
package com.google.firebase.crashlytics.internal.common

import com.google.firebase.crashlytics.internal.persistence.FileStore

class CrashlyticsFileMarker(@JvmField val fileStore: FileStore, @JvmField val markerName: String)
