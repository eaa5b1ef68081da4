// Stand-in for Crashlytics' report controller: prepare readies it, uploader sends the reports with the current settings, pendingSend completes after.
package reporting

import java.util.concurrent.CompletableFuture

class ConnectionManager(@JvmField val uploader: Uploader, @JvmField val config: Config) {
    @JvmField val pendingSend = CompletableFuture<Any?>()
    @JvmField var prepared = false

    fun interface Uploader {
        fun upload(executor: Any?, settings: Any?)
    }

    class Config(@JvmField var current: Any?)

    companion object {
        @JvmStatic
        fun prepare(controller: ConnectionManager) {
            controller.prepared = true
        }
    }
}
