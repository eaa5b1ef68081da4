// Stand-in for a Firebase status keeper: a flag by key.
package app.core

import java.util.concurrent.ConcurrentHashMap

class ConnectionManager {
    val statuses = ConcurrentHashMap<String, Boolean>()

    fun setStatus(key: String, value: Boolean) {
        statuses[key] = value
    }
}
