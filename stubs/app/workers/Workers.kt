// Stand-in for Crashlytics' workers: the disk worker runs one task at a time.
package app.workers

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class Workers {
    @JvmField val diskWorker: ExecutorService = Executors.newSingleThreadExecutor()
}
