package adapters

import app.bridge2.LayoutAdapter
import app.connection.ConnectionClient
import dagger.internal.Provider

/**
 * Provides the socket service that [module] holds (kind 0), or a client of its connection.
 */
class ServiceAdapter(private val module: LayoutAdapter, private val kind: Int) : Provider<Any?> {
    override fun get(): Any = if (kind == 0) module.delegate!! else ConnectionClient()
}
