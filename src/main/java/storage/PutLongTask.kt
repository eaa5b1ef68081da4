/*
 * A task that, when invoked, writes a long under its key to the SDK settings, applied
 * asynchronously.
 */
package storage

import di.DependencyContainer

class PutLongTask(private val key: String, private val value: Long) : () -> Unit {
    override fun invoke() = DependencyContainer.appModule.settings.edit().putLong(key, value).apply()
}
