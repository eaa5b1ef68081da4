// Stand-in for Crashlytics' crash marker file: its store and name.
package app.connection

import app.storage.FileStore

class CrashMarker(@JvmField val fileStore: FileStore, @JvmField val fileName: String)
