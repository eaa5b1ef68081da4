// Stand-in for Varioqub's config store: put sets a flag's value.
package com.yandex.varioqub.config.impl

class ConfigStore {
    @JvmField val values = java.util.concurrent.ConcurrentHashMap<String, String>()

    companion object {
        @JvmStatic
        fun put(store: ConfigStore, key: String, value: String) {
            store.values[key] = value
        }
    }
}
