// Stand-in for Crashlytics' file store.
package app.storage

import java.io.File

class FileStore(@JvmField val directory: File?)
