package support

import android.content.SharedPreferences

/** The SDK's settings lookup by kind: kind 17 reads the network debug switch. */
class IndexedTask(private val kind: Int, private val settings: SharedPreferences) : () -> Any? {
    override fun invoke(): Any? = settings.getBoolean("key_network_debug", false)
}
