package storage

import di.DependencyContainer

/** Writes a long setting. */
class PutLongTask(private val key: String, private val value: Long) : () -> Unit {
    override fun invoke() = DependencyContainer.appModule.settings.edit().putLong(key, value).apply()
}
