// Stand-in for FirebaseApp as the plugins name it: the default app is "[DEFAULT]"; a deleted app refuses use.
package app.firebase

class AppInstance(@JvmField val name: String) {
    @Volatile @JvmField var deleted = false

    fun ensureActive() = check(!deleted) { "FirebaseApp was deleted" }

    companion object {
        private val default = AppInstance("[DEFAULT]")

        @JvmStatic
        fun getDefault() = default
    }
}
