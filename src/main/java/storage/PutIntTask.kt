package storage

import di.DependencyContainer

/** Writes an int setting (built with the arity of its lambda). */
class PutIntTask(private val key: String, private val value: Int, private val arity: Int) : () -> Unit {
    override fun invoke() = DependencyContainer.appModule.settings.edit().putInt(key, value).apply()
}
