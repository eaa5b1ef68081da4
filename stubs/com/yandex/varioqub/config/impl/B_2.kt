// Stand-in for Varioqub's config store: a sets a flag's value.
package com.yandex.varioqub.config.impl

class B_2 {
    @JvmField val values = java.util.concurrent.ConcurrentHashMap<String, String>()

    companion object {
        @JvmStatic
        fun a(store: B_2, key: String, value: String) {
            store.values[key] = value
        }
    }
}
