// Stand-in for WorkManager's WorkManagerTaskExecutor: its main-thread executor.
package androidx.work.impl.utils.taskexecutor

class WorkManagerTaskExecutor(@JvmField val mMainThreadExecutor: Any?)
