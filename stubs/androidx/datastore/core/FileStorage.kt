// Stand-in for DataStore's FileStorage: the single-process bookkeeping of its active files.
package androidx.datastore.core

class FileStorage {
    companion object {
        @JvmField val activeFilesLock = Any()
        @JvmField val activeFiles = LinkedHashSet<String>()
    }
}
