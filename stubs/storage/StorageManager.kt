// Stand-in for kotlin-reflect's storage manager.
package storage

interface StorageManager {
    companion object {
        const val NAME = "StorageManager"
    }
}
