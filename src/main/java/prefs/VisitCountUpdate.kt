package prefs

import di.DependencyContainer

/** Writes the visit count (built with the arity of its lambda). */
class VisitCountUpdate(private val count: Int, private val arity: Int) : () -> Unit {
    override fun invoke() = DependencyContainer.appModule.settings.edit().putInt("key_user_visit_count", count).apply()
}
