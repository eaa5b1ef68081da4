// Stand-in for WorkManager's CoroutineWorker.
package androidx.work

open class CoroutineWorker
