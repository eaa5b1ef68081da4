package filestore

// Stand-in for DataStore's single-process store bookkeeping.
object FileStore {
    @JvmField val lock = Any()
    @JvmField val activeFiles = LinkedHashSet<String>()
}
